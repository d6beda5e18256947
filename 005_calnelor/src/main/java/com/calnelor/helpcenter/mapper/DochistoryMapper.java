/*
 * MyBatis-Plus mapper for Dochistory rows: BaseMapper supplies standard CRUD, and querys adds one
 * generated read.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Dochistory;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 帮助中心文档历史表 Mapper 接口
 * </p>
 *
 */
public interface DochistoryMapper extends BaseMapper<Dochistory> {

  /**
   * MybatisSQLTemplate.querys builds the SELECT from params on each call, and the rows are
   * returned as column-to-value Maps.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
