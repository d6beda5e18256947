/*
 * Declares POST calls to phoenix-bill-service for editing a bill's operator, title and company and
 * for rolling a bill back; each method path is appended to /ms/api/v1/bill. Several clients here
 * target the same service name, so each needs its own contextId to get a separate Feign bean.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.model.BillCompanyNameRequest;
import com.calnelor.phoenix.bill.client.model.BillOperatorRequest;
import com.calnelor.phoenix.bill.client.model.BillTtitleRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单服务：票面信息更新与回退
 */
@FeignClient(name = "phoenix-bill-service", contextId = "billClient", path = "/ms/api/v1/bill")
public interface BillClient {

    @PostMapping("/updateBillOperator")
    Response updateBillOperator(@RequestBody BillOperatorRequest billOperatorRequest);

    /**
     * The remote path is spelled updateBillTtitle, unlike the exposed updateBillTitle.
     */
    @PostMapping("/updateBillTtitle")
    Response updateBillTtitle(@RequestBody BillTtitleRequest billTtitleRequest);

    @PostMapping("/updateBillCompany")
    Response updateBillCompany(@RequestBody BillCompanyNameRequest billCompanyNameRequest);

    @PostMapping("/rollBack")
    Response rollBack(@RequestBody Long salesBillId);
}
