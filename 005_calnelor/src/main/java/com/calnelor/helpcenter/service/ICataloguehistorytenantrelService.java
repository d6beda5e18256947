/*
 * Service contract for Cataloguehistorytenantrel: the generic IService operations plus one
 * map-based query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Cataloguehistorytenantrel;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 帮助中心目录历史与租户关联表 服务类
 * </p>
 *
 */
public interface ICataloguehistorytenantrelService extends IService<Cataloguehistorytenantrel> {

  /**
   * Has the same signature as the mapper's querys: a params map in, and rows out as Maps.
   */
  List<Map> querys(Map<String, Object> params);
}
