package com.calnelor.phoenix.seller.openapi.model;

import com.calnelor.xplatframework.model.PassThroughModel;

/**
 * 按条件参数批量作废账单请求，各条件原样转给账单服务
 */
public class AbandonBillByParamRequest extends PassThroughModel {
}
