/*
 * Inherits the MyBatis-Plus CRUD methods for BulletinPrivilege from BaseMapper and adds querys,
 * whose SELECT is built at run time by MybatisSQLTemplate.querys from the parameter map, with rows
 * returned as maps.
 */
package com.calnelor.monkeyking.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.monkeyking.entity.BulletinPrivilege;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

public interface BulletinPrivilegeMapper extends BaseMapper<BulletinPrivilege> {

    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    List<Map> querys(Map<String,Object> params);
}
