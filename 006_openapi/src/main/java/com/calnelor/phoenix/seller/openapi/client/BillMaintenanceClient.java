package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.api.BillMaintenanceApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 账单服务：运维（拆票失败列表）
 */
@FeignClient(name = "phoenix-bill-service", contextId = "billMaintenanceClient", path = "/ms/api/v1/bill")
public interface BillMaintenanceClient extends BillMaintenanceApi {
}
