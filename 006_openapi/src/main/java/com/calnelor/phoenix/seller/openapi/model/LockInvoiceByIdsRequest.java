package com.calnelor.phoenix.seller.openapi.model;

import com.calnelor.xplatframework.model.PassThroughModel;

/**
 * 根据发票id锁定发票请求，各字段原样转换
 */
public class LockInvoiceByIdsRequest extends PassThroughModel {
}
