/*
 * Spring service bean for MsgGroupItem rows; CRUD is inherited, and querys forwards to
 * MsgGroupItemMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgGroupItem;
import com.calnelor.monkeyking.mapper.MsgGroupItemMapper;
import com.calnelor.monkeyking.service.IMsgGroupItemService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息组设置 服务实现类
 */
@Service
public class MsgGroupItemServiceImpl extends ServiceImpl<MsgGroupItemMapper, MsgGroupItem> implements IMsgGroupItemService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Nothing is filtered or reshaped here, so the mapper alone decides which rows match.
        return baseMapper.querys(params);
    }
}
