/*
 * Sends the switch for automatic bill-to-invoice matching to phoenix-bill-service at
 * /ms/api/v1/bill/openBillMatchInvoiceFunction and returns the service's Response as received.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.model.BillMatchInvoiceRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单服务：清单与发票自动匹配开关
 */
@FeignClient(name = "phoenix-bill-service", contextId = "billMatchInvoiceClient", path = "/ms/api/v1/bill")
public interface BillMatchInvoiceClient {

    @PostMapping("/openBillMatchInvoiceFunction")
    Response openBillMatchInvoiceFunction(@RequestBody BillMatchInvoiceRequest request);
}
