package com.calnelor.phoenix.seller.openapi.model;

import com.calnelor.xplatframework.model.PassThroughModel;

/**
 * 出库校验结果，各字段原样转换
 */
public class OutBatchNoFlagResponse extends PassThroughModel {
}
