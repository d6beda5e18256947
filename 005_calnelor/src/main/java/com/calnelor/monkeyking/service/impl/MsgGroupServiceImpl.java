/*
 * Spring service bean for MsgGroup rows, built on ServiceImpl over MsgGroupMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgGroup;
import com.calnelor.monkeyking.mapper.MsgGroupMapper;
import com.calnelor.monkeyking.service.IMsgGroupService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息组 服务实现类
 */
@Service
public class MsgGroupServiceImpl extends ServiceImpl<MsgGroupMapper, MsgGroup> implements IMsgGroupService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Delegates once to the injected baseMapper, so changing the query means changing
        // MsgGroupMapper, not this class.
        return baseMapper.querys(params);
    }
}
