package com.calnelor.phoenix.seller.openapi.api;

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
import com.calnelor.phoenix.seller.openapi.model.AbandonBillByParamRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 账单操作相关接口
 */
public interface BillOperationApi {

    /**
     * 按条件参数批量作废账单
     */
    @PostMapping("/abandonBillByParam")
    Response abandonBillByParam(@RequestBody AbandonBillByParamRequest abandonBillByParamRequest);

    /**
     * 业务单作废预校验
     */
    @PostMapping("/preCheckInvalidateBizOrders")
    Response preCheckInvalidateBizOrders(@RequestBody InvalidateBizOrderRequest invalidateBizOrderRequest);

    /**
     * 更新票面人信息
     */
    @PostMapping("/updateBillOperator")
    Response updateBillOperator(@RequestBody BillOperatorRequest billOperatorRequest);

    /**
     * 更新票面抬头信息
     */
    @PostMapping("/updateBillTitle")
    Response updateBillTitle(@RequestBody BillTtitleRequest billTtitleRequest);

    /**
     * 更新票面公司信息
     */
    @PostMapping("/updateBillCompanyName")
    Response updateBillCompanyName(@RequestBody BillCompanyNameRequest billCompanyNameRequest);

    /**
     * 审核平台质检反馈结果
     */
    @PostMapping("/auditPointResultInfo")
    Response auditPointResultInfo(@RequestBody AuditPointInfoRequest request);

    /**
     * 审核平台质检反馈日志
     */
    @PostMapping("/synchAuditPointLog")
    Response synchAuditPointLog(@RequestBody AuditTaskLogRequest request);

    /**
     * 审核平台反馈审核结果
     */
    @PostMapping("/auditResult")
    Response auditResult(@RequestBody AuditResultRequest request);

    /**
     * 按筛选条件确认账单
     */
    @PostMapping("/confirmBillByCondition")
    Response confirmBillByCondition(@RequestBody BillRequest billRequest, @RequestParam("role") String role);

    /**
     * sap锁定结果回传
     */
    @PostMapping("/sapLockResult")
    Response sapLockResult(@RequestBody BillSapLockConfirmRequest lockConfirmRequest);

    /**
     * 打开/关闭清单信息与发票信息自动匹配功能
     */
    @PostMapping("/openBillMatchInvoiceFunction")
    Response openBillMatchInvoiceFunction(@RequestBody BillMatchInvoiceRequest request);

    /**
     * 回退账单，请求体为销售单id
     */
    @PostMapping("/rollBack")
    Response rollBack(@RequestBody Long salesBillId);
}
