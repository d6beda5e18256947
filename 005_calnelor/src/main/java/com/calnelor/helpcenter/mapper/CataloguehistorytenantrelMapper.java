/*
 * MyBatis-Plus mapper for Cataloguehistorytenantrel rows: BaseMapper gives standard CRUD, and
 * querys adds a read with generated SQL.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Cataloguehistorytenantrel;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 帮助中心目录历史与租户关联表 Mapper 接口
 * </p>
 *
 */
public interface CataloguehistorytenantrelMapper extends BaseMapper<Cataloguehistorytenantrel> {

  /**
   * MybatisSQLTemplate.querys builds the SQL text from params at run time, so each row is returned
   * as a Map, not an entity.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
