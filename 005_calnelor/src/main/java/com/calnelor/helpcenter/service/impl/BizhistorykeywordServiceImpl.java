/*
 * Spring service bean for Bizhistorykeyword rows; inherited ServiceImpl methods cover CRUD and
 * paging, while querys adds a map-based lookup.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Bizhistorykeyword;
import com.calnelor.helpcenter.mapper.BizhistorykeywordMapper;
import com.calnelor.helpcenter.service.IBizhistorykeywordService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 辅助关键字历史表 服务实现类
 * </p>
 *
 */
@Service
public class BizhistorykeywordServiceImpl extends ServiceImpl<BizhistorykeywordMapper, Bizhistorykeyword> implements IBizhistorykeywordService {

  @Override
  public List<Map> querys(Map<String, Object> params) {
    // No validation or copying happens here: a null or empty params map reaches
    // BizhistorykeywordMapper.querys as given.
    return baseMapper.querys(params);
  }
}
