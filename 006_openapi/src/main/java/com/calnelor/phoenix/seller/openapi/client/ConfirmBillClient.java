/*
 * Sends confirmation of bills matching a condition to phoenix-bill-service at
 * /ms/api/v1/bill/confirmBillByCondition.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.model.BillRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 账单服务：按条件确认账单
 */
@FeignClient(name = "phoenix-bill-service", contextId = "confirmBillClient", path = "/ms/api/v1/bill")
public interface ConfirmBillClient {

    /**
     * role travels in the query string, not the body, so it has to be passed separately from
     * billRequest.
     */
    @PostMapping("/confirmBillByCondition")
    Response confirmBillByCondition(@RequestBody BillRequest billRequest, @RequestParam("role") String role);
}
