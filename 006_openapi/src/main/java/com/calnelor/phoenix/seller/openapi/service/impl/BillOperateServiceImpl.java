/*
 * Implements bill operations by handing each call straight to one of four clients and returning
 * its Response unchanged, with no validation, mapping or logging in between. The operate client
 * receives the abandon, pre-check, audit and SAP lock calls. The bill client receives the
 * operator, title, company and rollback updates. The confirm client and the match-invoice client
 * each receive one call. No state is kept between calls beyond the injected clients.
 */
package com.calnelor.phoenix.seller.openapi.service.impl;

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
import com.calnelor.phoenix.seller.openapi.client.BillClient;
import com.calnelor.phoenix.seller.openapi.client.BillMatchInvoiceClient;
import com.calnelor.phoenix.seller.openapi.client.BillOperateClient;
import com.calnelor.phoenix.seller.openapi.client.ConfirmBillClient;
import com.calnelor.phoenix.seller.openapi.service.BillOperateService;
import com.calnelor.xplatframework.model.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 清单操作服务
 */
@Service
public class BillOperateServiceImpl implements BillOperateService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Clients are field-injected by Spring, so an instance built with new outside the container
     * has null clients, and every method would throw NullPointerException.
     */
    @Autowired
    private BillOperateClient billOperateClient;

    @Autowired
    private BillClient billClient;

    @Autowired
    private ConfirmBillClient confirmBillClient;

    @Autowired
    private BillMatchInvoiceClient billMatchInvoiceClient;

    /**
     * Nothing here catches exceptions, so any exception the client throws propagates to the
     * caller.
     */
    @Override
    public Response abandonBillByParam(AbandonBillByParamRequest abandonBillByParamRequest) {
        return billOperateClient.abandonBillByParam(abandonBillByParamRequest);
    }

    @Override
    public Response preCheckInvalidateBizOrders(InvalidateBizOrderRequest invalidateBizOrderRequest) {
        return billOperateClient.preCheckInvalidateBizOrders(invalidateBizOrderRequest);
    }

    @Override
    public Response updateBillOperator(BillOperatorRequest billOperatorRequest) {
        return billClient.updateBillOperator(billOperatorRequest);
    }

    @Override
    public Response updateBillTtitle(BillTtitleRequest billTtitleRequest) {
        return billClient.updateBillTtitle(billTtitleRequest);
    }

    @Override
    public Response updateBillCompany(BillCompanyNameRequest billCompanyNameRequest) {
        return billClient.updateBillCompany(billCompanyNameRequest);
    }

    /**
     * The role string is not checked or defaulted here; whatever the caller passes, including
     * null, reaches the confirm client.
     */
    @Override
    public Response confirmBillByCondition(BillRequest billRequest, String role) {
        return confirmBillClient.confirmBillByCondition(billRequest,role);
    }

    /**
     * The three audit methods share the operate client and differ only in request type and the
     * client method they call.
     */
    @Override
    public Response auditPointResultInfo(AuditPointInfoRequest request) {
        return billOperateClient.auditPointResultInfo(request);
    }

    @Override
    public Response synchAuditPointLog(AuditTaskLogRequest request) {
        return billOperateClient.synchAuditPointLog(request);
    }

    @Override
    public Response auditResult(AuditResultRequest request) {
        return billOperateClient.auditResult(request);
    }

    @Override
    public Response sapLockResult(BillSapLockConfirmRequest lockConfirmRequest) {
        return billOperateClient.sapLockResult(lockConfirmRequest);
    }

    @Override
    public Response openBillMatchInvoiceFunction(BillMatchInvoiceRequest request) {
        return billMatchInvoiceClient.openBillMatchInvoiceFunction(request);
    }

    /**
     * A null salesBillId is passed on as is, and how it is handled depends on the bill client.
     */
    @Override
    public Response rollBack(Long salesBillId) {
        return billClient.rollBack(salesBillId);
    }

}
