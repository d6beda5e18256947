/*
 * Inherits the MyBatis-Plus CRUD methods for ExternalMsgTemplate from BaseMapper and adds querys,
 * whose SELECT is built at run time by MybatisSQLTemplate.querys from the parameter map, with rows
 * returned as maps.
 */
package com.calnelor.monkeyking.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.monkeyking.entity.ExternalMsgTemplate;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

public interface ExternalMsgTemplateMapper extends BaseMapper<ExternalMsgTemplate> {

    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    List<Map> querys(Map<String,Object> params);
}
