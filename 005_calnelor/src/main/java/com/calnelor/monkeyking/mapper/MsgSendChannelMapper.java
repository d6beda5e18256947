/*
 * Inherits the MyBatis-Plus CRUD methods for MsgSendChannel from BaseMapper and adds querys, whose
 * SQL is built by MybatisSQLTemplate.querys from the parameter map, with each row returned as a
 * map.
 */
package com.calnelor.monkeyking.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.monkeyking.entity.MsgSendChannel;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

public interface MsgSendChannelMapper extends BaseMapper<MsgSendChannel> {

    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    List<Map> querys(Map<String,Object> params);
}
