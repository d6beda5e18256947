/*
 * MyBatis-Plus mapper for Bizhistorykeyword rows: BaseMapper gives the standard CRUD, and querys
 * adds one generated read.
 */
package com.calnelor.helpcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.helpcenter.entity.Bizhistorykeyword;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * <p>
 * 辅助关键字历史表 Mapper 接口
 * </p>
 *
 */
public interface BizhistorykeywordMapper extends BaseMapper<Bizhistorykeyword> {

  /**
   * MybatisSQLTemplate.querys turns params into the SELECT text on each call, and every row is
   * returned as a column-to-value Map.
   */
  @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
  public List<Map> querys(Map<String, Object> params);

}
