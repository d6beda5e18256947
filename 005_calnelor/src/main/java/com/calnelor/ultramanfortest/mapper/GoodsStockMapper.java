/*
 * Data access for GoodsStock. BaseMapper supplies the standard CRUD methods, and querys returns
 * rows as maps, with its SQL built at run time by MybatisSQLTemplate.querys from the params map.
 */
package com.calnelor.ultramanfortest.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;
import com.calnelor.ultramanfortest.entity.GoodsStock;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 *  Mapper 接口
 */
public interface GoodsStockMapper extends BaseMapper<GoodsStock> {
    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    List<Map> querys(Map<String, Object> params);

}
