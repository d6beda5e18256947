/*
 * Service contract for Cataloguedrafttenantrel: the generic IService operations plus one map-based
 * query.
 */
package com.calnelor.helpcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.helpcenter.entity.Cataloguedrafttenantrel;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 帮助中心目录草稿分组与租户关联表 服务类
 * </p>
 *
 */
public interface ICataloguedrafttenantrelService extends IService<Cataloguedrafttenantrel> {

  /**
   * Has the same signature as the mapper's querys: a params map in, and a list of row Maps out.
   */
  List<Map> querys(Map<String, Object> params);
}
