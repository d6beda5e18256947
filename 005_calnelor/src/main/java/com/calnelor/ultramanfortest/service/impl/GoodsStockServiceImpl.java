/*
 * Spring service bean for GoodsStock rows; ServiceImpl over GoodsStockMapper supplies CRUD, and
 * querys forwards the params map.
 */
package com.calnelor.ultramanfortest.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.ultramanfortest.entity.GoodsStock;
import com.calnelor.ultramanfortest.mapper.GoodsStockMapper;
import com.calnelor.ultramanfortest.service.IGoodsStockService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
  * 服务实现类
 */
@Service
public class GoodsStockServiceImpl extends ServiceImpl<GoodsStockMapper, GoodsStock> implements IGoodsStockService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Returns the mapper's list as is; an empty list means no row matched.
        return baseMapper.querys(params);
    }
}
