/*
 * Service contract for Invoicedetails: IService's CRUD operations plus querys, which takes a
 * parameter map and returns result rows as maps.
 */
package com.calnelor.ultramanfortest.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.ultramanfortest.entity.Invoicedetails;

import java.util.List;
import java.util.Map;

/**
  * 服务类
 */
public interface IInvoicedetailsService extends IService<Invoicedetails> {
    List<Map> querys(Map<String, Object> params);
}
