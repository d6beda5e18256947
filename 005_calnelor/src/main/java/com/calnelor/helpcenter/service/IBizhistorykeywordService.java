/*
 * Service contract for Bizhistorykeyword: the generic IService operations plus one map-based
 * query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Bizhistorykeyword;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 辅助关键字历史表 服务类
 * </p>
 *
 */
public interface IBizhistorykeywordService extends IService<Bizhistorykeyword> {

  /**
   * Matches the mapper's querys signature, so a params map goes in and rows come out as Maps.
   */
  List<Map> querys(Map<String, Object> params);
}
