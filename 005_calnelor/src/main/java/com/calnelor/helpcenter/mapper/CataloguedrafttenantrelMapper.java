/*
 * MyBatis-Plus mapper for Cataloguedrafttenantrel rows: BaseMapper supplies standard CRUD, and
 * querys adds a read whose SQL is generated.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Cataloguedrafttenantrel;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 帮助中心目录草稿分组与租户关联表 Mapper 接口
 * </p>
 *
 */
public interface CataloguedrafttenantrelMapper extends BaseMapper<Cataloguedrafttenantrel> {

  /**
   * MybatisSQLTemplate.querys builds the statement from params when the call runs, and the rows
   * are returned as Maps, not entities.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
