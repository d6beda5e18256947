package com.calnelor.phoenix.seller.openapi.model;

import com.calnelor.xplatframework.model.PassThroughModel;

/**
 * 根据发票id锁定发票结果，各字段原样转换
 */
public class LockInvoiceByIdsResponse extends PassThroughModel {
}
