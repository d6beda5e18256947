/*
 * Service contract for Testnull: IService's CRUD operations plus querys, which takes a parameter
 * map and returns rows as maps.
 */
package com.calnelor.ultramanfortest.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.ultramanfortest.entity.Testnull;

import java.util.List;
import java.util.Map;

/**
  * 服务类
 */
public interface ITestnullService extends IService<Testnull> {
    List<Map> querys(Map<String, Object> params);
}
