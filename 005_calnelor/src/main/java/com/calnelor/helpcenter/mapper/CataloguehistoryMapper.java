/*
 * MyBatis-Plus mapper for Cataloguehistory rows: BaseMapper provides the standard CRUD, and querys
 * adds one generated read.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Cataloguehistory;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 帮助中心目录历史表 Mapper 接口
 * </p>
 *
 */
public interface CataloguehistoryMapper extends BaseMapper<Cataloguehistory> {

  /**
   * MybatisSQLTemplate.querys builds the SELECT from the params map on each call, and each row
   * comes back as a Map.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
