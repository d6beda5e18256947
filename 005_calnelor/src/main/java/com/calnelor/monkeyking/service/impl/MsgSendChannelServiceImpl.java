/*
 * Spring service bean for MsgSendChannel rows; ServiceImpl covers CRUD, and querys delegates to
 * MsgSendChannelMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgSendChannel;
import com.calnelor.monkeyking.mapper.MsgSendChannelMapper;
import com.calnelor.monkeyking.service.IMsgSendChannelService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息发送渠道 服务实现类
 */
@Service
public class MsgSendChannelServiceImpl extends ServiceImpl<MsgSendChannelMapper, MsgSendChannel> implements IMsgSendChannelService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // The list that comes back is the mapper's own object, returned without copying or
        // wrapping.
        return baseMapper.querys(params);
    }
}
