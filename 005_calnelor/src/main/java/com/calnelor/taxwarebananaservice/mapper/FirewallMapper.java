/*
 * MyBatis-Plus mapper for Firewall rows: BaseMapper supplies the standard CRUD statements, and one
 * extra read takes its SQL from MybatisSQLTemplate.
 */
package com.calnelor.taxwarebananaservice.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.taxwarebananaservice.entity.Firewall;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 防火墙表 Mapper 接口
 * </p>
 *
 */
public interface FirewallMapper extends BaseMapper<Firewall> {

    /**
     * MyBatis gets the SELECT text per call from the provider's querys method; each result row
     * comes back as a raw Map keyed by column.
     */
    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    public List<Map> querys(Map<String, Object> paramsMap);

}
