/*
 * Spring service bean for Bizdraftkeyword rows: CRUD comes from MyBatis-Plus ServiceImpl, and
 * querys forwards to the mapper.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Bizdraftkeyword;
import com.calnelor.helpcenter.mapper.BizdraftkeywordMapper;
import com.calnelor.helpcenter.service.IBizdraftkeywordService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 辅助关键字草稿表 服务实现类
 * </p>
 *
 */
@Service
public class BizdraftkeywordServiceImpl extends ServiceImpl<BizdraftkeywordMapper, Bizdraftkeyword> implements IBizdraftkeywordService {

  @Override
  public List<Map> querys(Map<String, Object> params) {
    // Params pass through untouched; baseMapper is the BizdraftkeywordMapper that ServiceImpl
    // injects, so results are exactly the mapper's.
    return baseMapper.querys(params);
  }
}
