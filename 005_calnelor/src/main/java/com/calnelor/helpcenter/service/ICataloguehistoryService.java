/*
 * Service contract for Cataloguehistory: the generic IService operations plus one map-based query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Cataloguehistory;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 帮助中心目录历史表 服务类
 * </p>
 *
 */
public interface ICataloguehistoryService extends IService<Cataloguehistory> {

  /**
   * Matches the mapper's querys signature: it takes a params map and returns rows as Maps.
   */
  List<Map> querys(Map<String, Object> params);
}
