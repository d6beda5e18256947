/*
 * Carries batch voiding, voiding pre-checks, audit-point feedback, audit results and SAP lock
 * results to phoenix-bill-service under /ms/api/v1/bill, one POST per method with the body sent as
 * JSON. Every call returns the untyped Response, so the outcome is read from that response rather
 * than from a typed result.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.model.AbandonBillByParamRequest;
import com.calnelor.phoenix.bill.client.model.AuditPointInfoRequest;
import com.calnelor.phoenix.bill.client.model.AuditResultRequest;
import com.calnelor.phoenix.bill.client.model.AuditTaskLogRequest;
import com.calnelor.phoenix.bill.client.model.BillSapLockConfirmRequest;
import com.calnelor.phoenix.bill.client.model.InvalidateBizOrderRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单服务：作废、预校验、质检与sap锁定回传
 */
@FeignClient(name = "phoenix-bill-service", contextId = "billOperateClient", path = "/ms/api/v1/bill")
public interface BillOperateClient {

    /**
     * Takes the bill service's AbandonBillByParamRequest, not the open-API class of the same
     * simple name, so an incoming request must be converted first, as BillConverter does.
     */
    @PostMapping("/abandonBillByParam")
    Response abandonBillByParam(@RequestBody AbandonBillByParamRequest abandonBillByParamRequest);

    @PostMapping("/preCheckInvalidateBizOrders")
    Response preCheckInvalidateBizOrders(@RequestBody InvalidateBizOrderRequest invalidateBizOrderRequest);

    @PostMapping("/auditPointResultInfo")
    Response auditPointResultInfo(@RequestBody AuditPointInfoRequest request);

    @PostMapping("/synchAuditPointLog")
    Response synchAuditPointLog(@RequestBody AuditTaskLogRequest request);

    @PostMapping("/auditResult")
    Response auditResult(@RequestBody AuditResultRequest request);

    @PostMapping("/sapLockResult")
    Response sapLockResult(@RequestBody BillSapLockConfirmRequest lockConfirmRequest);
}
