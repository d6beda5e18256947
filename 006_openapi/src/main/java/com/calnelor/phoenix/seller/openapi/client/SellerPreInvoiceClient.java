/*
 * Saves query conditions for pre-made invoices by POSTing the request to
 * phoenix-seller-invoice-service at /ms/api/v1/invoice/saveQueryCondition.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.model.SaveQueryCondtionRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 销项发票服务：预制发票查询条件
 */
@FeignClient(name = "phoenix-seller-invoice-service", contextId = "sellerPreInvoiceClient", path = "/ms/api/v1/invoice")
public interface SellerPreInvoiceClient {

    /**
     * The reply's payload is typed as String.
     */
    @PostMapping("/saveQueryCondition")
    Response<String> saveQueryCondition(@RequestBody SaveQueryCondtionRequest request);
}
