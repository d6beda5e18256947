/*
 * Spring service bean for Cataloguehistory rows; ServiceImpl supplies CRUD through
 * CataloguehistoryMapper, and querys is a one-line delegate.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Cataloguehistory;
import com.calnelor.helpcenter.mapper.CataloguehistoryMapper;
import com.calnelor.helpcenter.service.ICataloguehistoryService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 帮助中心目录历史表 服务实现类
 * </p>
 *
 */
@Service
public class CataloguehistoryServiceImpl extends ServiceImpl<CataloguehistoryMapper, Cataloguehistory> implements ICataloguehistoryService {

  @Override
  public List<Map> querys(Map<String, Object> params) {
    // Whatever keys the mapper reads must already be in params, since nothing is added or checked
    // before the call.
    return baseMapper.querys(params);
  }
}
