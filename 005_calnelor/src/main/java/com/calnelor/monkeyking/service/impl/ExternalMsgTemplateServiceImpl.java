/*
 * Spring service bean for ExternalMsgTemplate rows, with CRUD inherited from MyBatis-Plus
 * ServiceImpl and a map query delegated to the mapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.ExternalMsgTemplate;
import com.calnelor.monkeyking.mapper.ExternalMsgTemplateMapper;
import com.calnelor.monkeyking.service.IExternalMsgTemplateService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 外部消息模板 服务实现类
 */
@Service
public class ExternalMsgTemplateServiceImpl extends ServiceImpl<ExternalMsgTemplateMapper, ExternalMsgTemplate> implements IExternalMsgTemplateService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // params is handed over as is, so an empty map reaches the mapper unchanged.
        return baseMapper.querys(params);
    }
}
