/*
 * Spring service bean for Cataloguehistorytenantrel rows, extending MyBatis-Plus ServiceImpl for
 * CRUD and delegating querys to CataloguehistorytenantrelMapper.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Cataloguehistorytenantrel;
import com.calnelor.helpcenter.mapper.CataloguehistorytenantrelMapper;
import com.calnelor.helpcenter.service.ICataloguehistorytenantrelService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 帮助中心目录历史与租户关联表 服务实现类
 * </p>
 *
 */
@Service
public class CataloguehistorytenantrelServiceImpl extends ServiceImpl<CataloguehistorytenantrelMapper, Cataloguehistorytenantrel> implements ICataloguehistorytenantrelService {

  /**
   * Overrides the interface method with a straight pass-through; any exception from the mapper
   * propagates to the caller unchanged.
   */
  @Override
  public List<Map> querys(Map<String, Object> params) {
    return baseMapper.querys(params);
  }
}
