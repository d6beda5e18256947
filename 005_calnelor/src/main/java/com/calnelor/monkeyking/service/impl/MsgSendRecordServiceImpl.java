/*
 * Spring service bean for MsgSendRecord rows; CRUD comes from ServiceImpl, and the map query from
 * MsgSendRecordMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgSendRecord;
import com.calnelor.monkeyking.mapper.MsgSendRecordMapper;
import com.calnelor.monkeyking.service.IMsgSendRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息发送记录 服务实现类
 */
@Service
public class MsgSendRecordServiceImpl extends ServiceImpl<MsgSendRecordMapper, MsgSendRecord> implements IMsgSendRecordService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // No paging or defaults are added here, so any limit must come from params or the mapper.
        return baseMapper.querys(params);
    }
}
