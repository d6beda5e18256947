/*
 * Spring service bean for MsgSendDetail rows, extending ServiceImpl so that only querys is written
 * here.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgSendDetail;
import com.calnelor.monkeyking.mapper.MsgSendDetailMapper;
import com.calnelor.monkeyking.service.IMsgSendDetailService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息发送明细 服务实现类
 */
@Service
public class MsgSendDetailServiceImpl extends ServiceImpl<MsgSendDetailMapper, MsgSendDetail> implements IMsgSendDetailService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Straight pass-through of params to MsgSendDetailMapper.querys; mapper exceptions
        // propagate to the caller unchanged.
        return baseMapper.querys(params);
    }
}
