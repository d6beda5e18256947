/*
 * Spring service bean for Dochistory rows; CRUD is inherited from ServiceImpl over
 * DochistoryMapper, and querys forwards to that mapper.
 */
package com.calnelor.helpcenter.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.helpcenter.entity.Dochistory;
import com.calnelor.helpcenter.mapper.DochistoryMapper;
import com.calnelor.helpcenter.service.IDochistoryService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 帮助中心文档历史表 服务实现类
 * </p>
 *
 */
@Service
public class DochistoryServiceImpl extends ServiceImpl<DochistoryMapper, Dochistory> implements IDochistoryService {

  @Override
  public List<Map> querys(Map<String, Object> params) {
    // Returns the mapper's list directly, each row a raw Map rather than a Dochistory, so callers
    // read columns by key.
    return baseMapper.querys(params);
  }
}
