/*
 * Declares the bill operations offered through this open API: abandoning bills and pre-checking
 * order invalidation, changing a bill's operator, title and company, confirming by condition with
 * a caller role, relaying audit and SAP lock results, switching invoice auto-matching, and rolling
 * back a sales bill. Every method returns the framework's generic Response rather than a typed
 * result.
 */
package com.calnelor.phoenix.seller.openapi.service;

import com.calnelor.phoenix.bill.client.model.AbandonBillByParamRequest;
import com.calnelor.phoenix.bill.client.model.AuditPointInfoRequest;
import com.calnelor.phoenix.bill.client.model.AuditResultRequest;
import com.calnelor.phoenix.bill.client.model.AuditTaskLogRequest;
import com.calnelor.phoenix.bill.client.model.BillCompanyNameRequest;
import com.calnelor.phoenix.bill.client.model.BillMatchInvoiceRequest;
import com.calnelor.phoenix.bill.client.model.BillOperatorRequest;
import com.calnelor.phoenix.bill.client.model.BillRequest;
import com.calnelor.phoenix.bill.client.model.BillSapLockConfirmRequest;
import com.calnelor.phoenix.bill.client.model.BillTtitleRequest;
import com.calnelor.phoenix.bill.client.model.InvalidateBizOrderRequest;
import com.calnelor.xplatframework.model.Response;

/**
 * description: 清单操作
 */
public interface BillOperateService {

    Response abandonBillByParam(AbandonBillByParamRequest abandonBillByParamRequest);

    Response preCheckInvalidateBizOrders(InvalidateBizOrderRequest invalidateBizOrderRequest);

    Response updateBillOperator(BillOperatorRequest billOperatorRequest);

    Response updateBillTtitle(BillTtitleRequest billTtitleRequest);

    Response updateBillCompany(BillCompanyNameRequest billCompanyNameRequest);

    /**
     * The role travels alongside the request rather than inside it, and the implementation passes
     * it on to the confirm client unchanged.
     */
    Response confirmBillByCondition(BillRequest billRequest, String role);

    /**
     * 提供给审核平台，质检反馈结果
     * @param request
     * @return
     */
    Response auditPointResultInfo(AuditPointInfoRequest request);

    /**
     * 提供给审核平台，质检反馈日志结果
     * @param request
     * @return
     */
    Response synchAuditPointLog(AuditTaskLogRequest request);

    /**
     * 审核平台反馈质检结果
     * @param request
     * @return
     */
    Response auditResult(AuditResultRequest request);

    /**
     * sap锁定结果回传(for seller)
     * @param lockConfirmRequest
     * @return
     */
    Response sapLockResult(BillSapLockConfirmRequest lockConfirmRequest);

    /**
     * 打开/关闭清单信息与发票信息自动匹配功能
     * @param request
     * @return
     */
    Response openBillMatchInvoiceFunction(BillMatchInvoiceRequest request);


    /**
     * Takes only the sales bill id, with no request object, and the implementation hands it to the
     * bill client as is.
     */
    Response rollBack(Long salesBillId);
}
