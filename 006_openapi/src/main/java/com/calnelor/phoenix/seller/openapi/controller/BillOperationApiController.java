/*
 * Implements the bill operation endpoints by handing each request to BillOperateService and
 * returning its Response. Most handlers pass the request body through unchanged.
 * abandonBillByParam first converts the open-API model through BillConverter.
 * confirmBillByCondition first stamps the caller's session info, taken from the ContextHolder,
 * onto the request. No state is kept between calls beyond the injected collaborators.
 */
package com.calnelor.phoenix.seller.openapi.controller;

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
import com.calnelor.phoenix.seller.openapi.annotation.BillOpenApi;
import com.calnelor.phoenix.seller.openapi.api.BillOperationApi;
import com.calnelor.phoenix.seller.openapi.converter.BillConverter;
import com.calnelor.phoenix.seller.openapi.model.AbandonBillByParamRequest;
import com.calnelor.phoenix.seller.openapi.service.BillOperateService;
import com.calnelor.xplatframework.model.Response;
import com.calnelor.xplatsecurity.domain.ContextHolder;
import com.calnelor.xplatsecurity.domain.UserContext;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import io.swagger.annotations.ApiParam;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 账单相关接口实现类
 */
@RestController
@BillOpenApi
public class BillOperationApiController implements BillOperationApi {
    @Autowired
    private BillOperateService billOperateService;

    /**
     * Holds the per-request user context; only handleUserInfo reads it, so only
     * confirmBillByCondition depends on it.
     */
    @Autowired
    private ContextHolder<UserContext> contextHolder;

    @Override
    public Response abandonBillByParam(@ApiParam(value = "按条件参数批量作废请求")
                                       @RequestBody AbandonBillByParamRequest abandonBillByParamRequest) {
        // The only handler that reshapes its body: the open-API AbandonBillByParamRequest is
        // converted to the service's form before delegating.
        return billOperateService.abandonBillByParam(BillConverter.convertToAbandonBillByParamRequest(abandonBillByParamRequest));
    }

    @Override
    public Response preCheckInvalidateBizOrders(@RequestBody InvalidateBizOrderRequest invalidateBizOrderRequest) {
        return billOperateService.preCheckInvalidateBizOrders(invalidateBizOrderRequest);
    }

    @Override
    public Response updateBillOperator(@ApiParam(value = "票面人信息") @RequestBody BillOperatorRequest billOperatorRequest) {
        return billOperateService.updateBillOperator(billOperatorRequest);
    }

    @Override
    public Response updateBillTitle(@ApiParam(value = "票面抬头信息") @RequestBody BillTtitleRequest billTtitleRequest) {
        // Delegates to the service method updateBillTtitle, whose name differs from this
        // endpoint's.
        return billOperateService.updateBillTtitle(billTtitleRequest);
    }

    @Override
    public Response updateBillCompanyName(@ApiParam(value = "票面公司信息") @RequestBody BillCompanyNameRequest billCompanyNameRequest) {
        // Delegates to updateBillCompany, not to a method named like this endpoint.
        return billOperateService.updateBillCompany(billCompanyNameRequest);
    }

    @Override
    public Response auditPointResultInfo(@RequestBody AuditPointInfoRequest request) {
        return billOperateService.auditPointResultInfo(request);
    }

    @Override
    public Response synchAuditPointLog(@RequestBody AuditTaskLogRequest request) {
        return billOperateService.synchAuditPointLog(request);
    }

    @Override
    public Response auditResult(@RequestBody AuditResultRequest request) {
        return billOperateService.auditResult(request);
    }
    /**
     * role is a required query parameter documented as "AR or AP"; the value is passed through
     * without being checked here.
     */
    @Override
    public Response confirmBillByCondition(@ApiParam(value = "页面的筛选条件", required = true) @RequestBody BillRequest billRequest,
                                           @ApiParam(value = "AR or AP", required = true) @RequestParam(value = "role", required = true) @NotNull String role) {
        // Must run before delegating so the service sees the caller's session on billRequest; any
        // user info sent in the body is overwritten.
        handleUserInfo(billRequest);
        return billOperateService.confirmBillByCondition(billRequest, role);
    }

    @Override
    public Response sapLockResult(@RequestBody BillSapLockConfirmRequest lockConfirmRequest) {
        return billOperateService.sapLockResult(lockConfirmRequest);
    }

    @Override
    public Response openBillMatchInvoiceFunction(@RequestBody BillMatchInvoiceRequest request) {
        return billOperateService.openBillMatchInvoiceFunction(request);
    }


    /**
     * The body is a bare Long, so the client sends a JSON number rather than an object.
     */
    @Override
    public Response rollBack(@RequestBody Long salesBillId) {
        return billOperateService.rollBack(salesBillId);
    }

    /**
     * Copies the current session into the request. If the holder returns no context, or the
     * context has no session, this throws NullPointerException before the service is called.
     */
    private void handleUserInfo(BillRequest billRequest) {
        UserSessionInfo userSessionInfo = contextHolder.get().getUserSessionInfo();
        billRequest.setUserInfo(userSessionInfo);
    }
}
