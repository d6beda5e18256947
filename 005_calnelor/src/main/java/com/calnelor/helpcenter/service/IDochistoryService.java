/*
 * Service contract for Dochistory: the generic IService operations plus one map-based query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Dochistory;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 帮助中心文档历史表 服务类
 * </p>
 *
 */
public interface IDochistoryService extends IService<Dochistory> {

  /**
   * Matches the mapper's querys signature, so a params map goes in and row Maps come out.
   */
  List<Map> querys(Map<String, Object> params);
}
