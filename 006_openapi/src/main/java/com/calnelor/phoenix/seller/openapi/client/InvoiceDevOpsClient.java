package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.api.InvoiceDevOpsApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 销项发票服务：发票运维（推送、发票信息、同步预制发票）
 */
@FeignClient(name = "phoenix-seller-invoice-service", contextId = "invoiceDevOpsClient", path = "/ms/api/v1/invoice")
public interface InvoiceDevOpsClient extends InvoiceDevOpsApi {
}
