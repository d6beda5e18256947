/*
 * Service contract for Bizdraftkeyword: the generic IService operations plus one map-based query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Bizdraftkeyword;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 辅助关键字草稿表 服务类
 * </p>
 *
 */
public interface IBizdraftkeywordService extends IService<Bizdraftkeyword> {

  /**
   * Has the same signature as the mapper's querys: it takes a params map and returns rows as Maps.
   */
  List<Map> querys(Map<String, Object> params);
}
