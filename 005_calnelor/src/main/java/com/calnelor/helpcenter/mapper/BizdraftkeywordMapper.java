/*
 * MyBatis-Plus mapper for Bizdraftkeyword rows: BaseMapper supplies the standard CRUD statements,
 * and querys adds one generated read.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Bizdraftkeyword;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 辅助关键字草稿表 Mapper 接口
 * </p>
 *
 */
public interface BizdraftkeywordMapper extends BaseMapper<Bizdraftkeyword> {

  /**
   * MyBatis asks MybatisSQLTemplate.querys to build the SELECT from params at run time, and each
   * result row comes back as a Map.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
