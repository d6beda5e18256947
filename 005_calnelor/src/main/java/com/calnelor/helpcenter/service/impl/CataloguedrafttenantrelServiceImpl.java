/*
 * Spring service bean for Cataloguedrafttenantrel rows, built on MyBatis-Plus ServiceImpl so
 * standard CRUD needs no code here.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Cataloguedrafttenantrel;
import com.calnelor.helpcenter.mapper.CataloguedrafttenantrelMapper;
import com.calnelor.helpcenter.service.ICataloguedrafttenantrelService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 帮助中心目录草稿分组与租户关联表 服务实现类
 * </p>
 *
 */
@Service
public class CataloguedrafttenantrelServiceImpl extends ServiceImpl<CataloguedrafttenantrelMapper, Cataloguedrafttenantrel> implements ICataloguedrafttenantrelService {

  /**
   * Implements the interface's map query by delegating once to CataloguedrafttenantrelMapper; the
   * returned list is the mapper's own, with rows as raw maps.
   */
  @Override
  public List<Map> querys(Map<String, Object> params) {
    return baseMapper.querys(params);
  }
}
