/*
 * MyBatis-Plus mapper for MachineManage rows: BaseMapper supplies the standard CRUD statements,
 * and one extra read takes its SQL from MybatisSQLTemplate.
 */
package com.calnelor.taxwarebananaservice.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.taxwarebananaservice.entity.MachineManage;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 机器管理表 Mapper 接口
 * </p>
 *
 */
public interface MachineManageMapper extends BaseMapper<MachineManage> {

    /**
     * Uses the same provider method as the firewall mapper; rows are returned as raw column-keyed
     * Maps, not MachineManage entities.
     */
    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    public List<Map> querys(Map<String, Object> paramsMap);

}
