/*
 * Spring service bean for MsgTemplate rows, inheriting CRUD from ServiceImpl over
 * MsgTemplateMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.MsgTemplate;
import com.calnelor.monkeyking.mapper.MsgTemplateMapper;
import com.calnelor.monkeyking.service.IMsgTemplateService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 消息模板 服务实现类
 */
@Service
public class MsgTemplateServiceImpl extends ServiceImpl<MsgTemplateMapper, MsgTemplate> implements IMsgTemplateService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Forwards params unchanged, so which columns the map may name is decided by
        // MsgTemplateMapper, not here.
        return baseMapper.querys(params);
    }
}
