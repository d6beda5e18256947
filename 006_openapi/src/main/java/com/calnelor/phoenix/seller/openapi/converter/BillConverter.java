/*
 * Converts the open-API batch-void request into the bill service's class of the same simple name
 * by copying properties.
 */
package com.calnelor.phoenix.seller.openapi.converter;

import com.calnelor.phoenix.seller.openapi.model.AbandonBillByParamRequest;
import com.calnelor.xplatframework.common.util.BeanUtils;

/**
 * 账单开放接口模型与账单服务模型转换
 */
public final class BillConverter {

    private BillConverter() {
    }

    /**
     * 按条件作废请求转为账单服务的请求
     */
    public static com.calnelor.phoenix.bill.client.model.AbandonBillByParamRequest convertToAbandonBillByParamRequest(AbandonBillByParamRequest request) {
        // Written fully qualified because the imported class of that simple name is the open-API
        // one.
        com.calnelor.phoenix.bill.client.model.AbandonBillByParamRequest target = new com.calnelor.phoenix.bill.client.model.AbandonBillByParamRequest();
        BeanUtils.copyProperties(request, target);
        return target;
    }
}
