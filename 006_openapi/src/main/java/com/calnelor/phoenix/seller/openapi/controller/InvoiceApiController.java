/*
 * Exposes seller-invoice operations over HTTP, mostly by passing each request body unchanged to
 * InvoiceClient, InvoiceDevOpsClient or SellerPreInvoiceClient and returning their reply. The
 * id-based lock and out-check calls go through InvoiceService instead. For those, InvoiceConverter
 * maps the open-API model to the client model, the caller's session is read from the shared
 * ContextHolder, and the reply is mapped back. The condition query checks its groups locally
 * before any remote call. The save-condition endpoint builds a one-field query group from the
 * request's sales bill numbers.
 */
package com.calnelor.phoenix.seller.openapi.controller;

import com.google.common.collect.Lists;
import com.calnelor.phoenix.esutils.enums.Operator;
import com.calnelor.phoenix.seller.openapi.annotation.InvoiceOpenApi;
import com.calnelor.phoenix.seller.openapi.api.InvoiceApi;
import com.calnelor.phoenix.seller.openapi.client.InvoiceClient;
import com.calnelor.phoenix.seller.openapi.client.InvoiceDevOpsClient;
import com.calnelor.phoenix.seller.openapi.client.SellerPreInvoiceClient;
import com.calnelor.phoenix.seller.openapi.converter.InvoiceConverter;
import com.calnelor.phoenix.seller.openapi.model.InvoiceDetailQueryRequest;
import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsRequest;
import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsResponse;
import com.calnelor.phoenix.seller.openapi.model.OutBatchNoFlagResponse;
import com.calnelor.phoenix.seller.openapi.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.phoenix.seller.openapi.model.SaveConditionRequest;
import com.calnelor.phoenix.seller.openapi.service.InvoiceService;
import com.calnelor.phoenix.seller.openapi.utils.DateFormatUtil;
import com.calnelor.seller.invoice.client.api.InvoiceDevOpsApi;
import com.calnelor.seller.invoice.client.model.ApiLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.ApiUnLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.BillInvoiceLockMatchedRelationRequest;
import com.calnelor.seller.invoice.client.model.DetailQueryRequest;
import com.calnelor.seller.invoice.client.model.DevOpsSellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.InvoiceDetailReply;
import com.calnelor.seller.invoice.client.model.LockInvoiceByCodeResponse;
import com.calnelor.seller.invoice.client.model.MsApplyRefundByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.Page;
import com.calnelor.seller.invoice.client.model.PageQueryData;
import com.calnelor.seller.invoice.client.model.PreInvoiceSyncRequest;
import com.calnelor.seller.invoice.client.model.PrintSellerInvoiceRequest;
import com.calnelor.seller.invoice.client.model.QueryInvoiceInfoReuqest;
import com.calnelor.seller.invoice.client.model.RequestField;
import com.calnelor.seller.invoice.client.model.SaveQueryCondtionRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceInfo;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryResponse;
import com.calnelor.seller.invoice.client.model.SendEmailByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.UnLockInvoiceByCodeResponse;
import com.calnelor.xplatframework.apimodel.BaseAsyncResponse;
import com.calnelor.xplatframework.model.Response;
import com.calnelor.xplatsecurity.domain.ContextHolder;
import com.calnelor.xplatsecurity.domain.UserContext;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import io.geewit.web.utils.JsonUtils;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销方发票列表相关接口集合
 */
@Slf4j
@InvoiceOpenApi
@RestController
public class InvoiceApiController implements InvoiceApi, InvoiceDevOpsApi {

    /**
     * Supplies the current request's UserContext; only the lock and out-check methods read the
     * session from it.
     */
    @Autowired
    ContextHolder<UserContext> contextHolder;

    @Autowired
    private InvoiceService invoiceService;

    @Autowired
    private InvoiceClient invoiceClient;

    @Autowired
    private InvoiceDevOpsClient invoiceDevOpsClient;

    @Autowired
    private SellerPreInvoiceClient sellerPreInvoiceClient;


    /**
     * 根据发票id锁定发票
     */
    public LockInvoiceByIdsResponse lockInvoicesByIds(@RequestBody LockInvoiceByIdsRequest lockInvoiceByIdsRequest) {
        // Falls back to an empty UserContext when none is bound, so the call does not fail here on
        // a null context and the service gets whatever session an empty context holds.
        UserContext ctx;
        ctx = contextHolder.get() != null ? contextHolder.get() : new UserContext();
        UserSessionInfo userSessionInfo = ctx.getUserSessionInfo();
        // Model types from two packages share this name; the fully qualified name selects the
        // client-side reply, which convertToLockResponse turns back into the open-API type.
        com.calnelor.seller.invoice.client.model.LockInvoiceByIdsResponse response =
                this.invoiceService.lockInvoicesByIds(InvoiceConverter.convertToLockRequest(lockInvoiceByIdsRequest), userSessionInfo);
        return InvoiceConverter.convertToLockResponse(response);
    }

    /**
     * 根据发票id出库校验
     */
    public OutBatchNoFlagResponse outCheckInvoicesByIds(@RequestBody OutCheckInvoicesByIdsRequest outCheckInvoicesByIdsRequest) {
        // Same context fallback as lockInvoicesByIds; the session goes to the service together
        // with the converted request.
        UserContext ctx;
        ctx = contextHolder.get() != null ? contextHolder.get() : new UserContext();
        UserSessionInfo userSessionInfo = ctx.getUserSessionInfo();
        com.calnelor.seller.invoice.client.model.OutBatchNoFlagResponse response =
                this.invoiceService.outCheckInvoicesByIds(InvoiceConverter.convertToOutCheckRequest(outCheckInvoicesByIdsRequest), userSessionInfo);
        return InvoiceConverter.convertToOutCheckResponse(response);
    }

    /**
     * The client-model request passes straight through, with no conversion or session lookup,
     * unlike the id-based lock above.
     */
    public LockInvoiceByCodeResponse lockInvoicesByApi(@RequestBody ApiLockInvoiceRequest apiLockInvoiceRequest) {
        return invoiceClient.lockInvoicesByApi(apiLockInvoiceRequest);
    }

    public UnLockInvoiceByCodeResponse unLockInvoicesByApi(@RequestBody ApiUnLockInvoiceRequest apiUnLockInvoiceRequest) {
        return invoiceClient.unLockInvoicesByApi(apiUnLockInvoiceRequest);
    }

    /**
     * Locking and unlocking a bill-invoice matched relation take the same request type and forward
     * to the matching InvoiceClient methods.
     */
    public Response lockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest billInvoiceLockMatchedRelationRequest) {
        return invoiceClient.lockBillInvoiceMatchedRelation(billInvoiceLockMatchedRelationRequest);
    }

    public Response unLockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest billInvoiceUnLockMatchedRelationRequest) {
        return invoiceClient.unLockBillInvoiceMatchedRelation(billInvoiceUnLockMatchedRelationRequest);
    }

    /**
     * The info query, refund and email calls below forward the request to InvoiceClient unchanged
     * and return its Response.
     */
    public Response queryInvoiceInfo(@ApiParam(value = "操作请求参数", required = true) @RequestBody QueryInvoiceInfoReuqest request) {
        return invoiceClient.queryInvoiceInfo(request);
    }

    public Response invoiceApplyRefundByInvoiceNo(@ApiParam(value = "批次号request", required = true) @RequestBody MsApplyRefundByInvoiceNoRequest request) {
        return invoiceClient.invoiceApplyRefundByInvoiceNo(request);
    }

    public Response sendEmailByInvoiceNo(@ApiParam(value = "操作请求参数", required = true) @RequestBody SendEmailByInvoiceNoRequest request) {
        return invoiceClient.sendEmailByInvoiceNo(request);
    }

    /**
     * 保存发票查询条件
     */
    @ApiOperation(value = "保存查询条件", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token"),
            @Authorization(value = "x-operation-token")}, tags = {"PreInvoice",})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "统一返回", response = Response.class)})
    @RequestMapping(value = "/preinvoice/save-condition",
            produces = {"application/json"},
            method = RequestMethod.POST)
    public Response<String> saveQueryCondition(@RequestBody SaveConditionRequest request) {
        // Builds a single virtual field named salesBillNoBatch, matched with the checkbox
        // operator, whose value is the list of sales bill numbers from the request.
        RequestField field = new RequestField();
        field.setFieldName("salesBillNoBatch");
        field.setVirtual("1");
        field.setFiledType("s");
        field.setFieldQueryType(Operator.checkbox.name());
        field.setValue(request.getSalesbillNos());

        // SaveQueryCondtionRequest takes a list of groups, each a list of fields, so the one field
        // is wrapped twice to form one group.
        List<RequestField> list = Lists.newArrayList(field);
        List<List<RequestField>> groups = Lists.newArrayList();
        groups.add(list);
        SaveQueryCondtionRequest clientRequest = new SaveQueryCondtionRequest();
        clientRequest.setGroups(groups);
        return sellerPreInvoiceClient.saveQueryCondition(clientRequest);
    }
    
    /**
     * 根据查询条件查询发票列表
     */
    @ApiOperation(value = "根据条件查询发票列表", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token"),
            @Authorization(value = "x-operation-token")}, tags = {"InvoiceQuery",})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "统一返回", response = Response.class)})
    @RequestMapping(value = "/query-by-condition",
            produces = {"application/json"},
            method = RequestMethod.POST)
    public Response<PageQueryData<SellerInvoiceInfo>> queryByCondition(@RequestBody SellerInvoiceQueryByConditionRequest request) {
        //有 group 内非空校验
        if (CollectionUtils.isEmpty(request.getGroups()) || request.getGroups().stream().noneMatch(CollectionUtils::isNotEmpty)) {
            // Rejects before any remote call, with a null result. For example, groups [[],[]]
            // fails here, while [[],[x]] passes this check but fails the next one, because its
            // empty group has no date field.
            return Response.from(Response.Fail, "查询条件不能为空", null);
        }
        //每个查询条件 组 都必须有 开票日期
        boolean checkEveryGroup = request.getGroups().stream()
                .anyMatch(r -> r.stream()
                        .noneMatch(t -> "paperDrawDate".equals(t.getFieldName()) && "range".equals(t.getFieldQueryType()) && checkPaperDrawDate(t.getValue())));
        // The flag is true when at least one group lacks a field named paperDrawDate with query
        // type range whose value passes checkPaperDrawDate. Example: two groups where the second
        // filters only by another field set the flag, and the whole query is rejected.
        if (checkEveryGroup) {
            return Response.from(Response.Fail, "查询条件必须有开票日期且开票日期最大搜索1年", null);
        }
        // Only the code, the message and, when a result is present, its total and list are copied
        // from the client reply. A null result leaves the returned result null.
        SellerInvoiceQueryResponse invoiceResponse = invoiceClient.queryInvoice(request);
        Response<PageQueryData<SellerInvoiceInfo>> response = new Response<>();
        response.setCode(invoiceResponse.getCode());
        response.setMessage(invoiceResponse.getMessage());
        Optional.ofNullable(invoiceResponse.getResult()).ifPresent(r -> response.setResult(new PageQueryData<>(r.getTotal(), r.getList())));
        return response;
    }

    /**
     * 开票日期最大搜索1年 0<= x < 367 天
     */
    private boolean checkPaperDrawDate(List<String> value) {
        // Requires exactly two values, start then end, in the order they are passed to
        // DateFormatUtil.getDaysFrom. A null, empty, one-element or longer list returns false
        // instead of throwing.
        if (CollectionUtils.isEmpty(value) || value.size() != 2) {
            return false;
        }
        // Both values are parsed as longs, so a non-numeric value throws NumberFormatException out
        // of the stream in queryByCondition rather than producing a failure response.
        long days = DateFormatUtil.getDaysFrom(Long.parseLong(value.get(0)), Long.parseLong(value.get(1)));
        // A day count of 366 passes, while 367 fails; any negative count also fails.
        return days >= 0L && days < 367L;
    }

    /**
     * 根据id 查询发票明细
     */
    @ApiOperation(value = "根据id查询发票明细", authorizations = {
            @Authorization(value = "x-access-token"),
            @Authorization(value = "x-operation-token")}, tags = {"InvoiceQuery",})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "统一返回")})
    @RequestMapping(value = "/query-detail",
            produces = {"application/json"},
            method = RequestMethod.POST)
    public Response<InvoiceDetailReply> queryByCondition(@RequestBody InvoiceDetailQueryRequest request) {

        // Overloads queryByCondition by parameter type. The invoice id becomes the detail
        // request's parentId and pageNo/pageSize become its Page, with no local validation.
        DetailQueryRequest msRequest = new DetailQueryRequest();
        msRequest.setParentId(request.getInvoiceId());
        msRequest.setPage(new Page(request.getPageNo(), request.getPageSize()));
        return invoiceClient.queryInvoiceDetailsById(msRequest);
    }

    @Override
    public Response pushInvoice(@RequestBody DevOpsSellerInvoiceQueryByConditionRequest condition) {
        // The DevOps operations below forward their request to InvoiceDevOpsClient unchanged and
        // return its Response.
        return invoiceDevOpsClient.pushInvoice(condition);
    }

    @Override
    public Response getInvoiceInfo(@RequestBody SellerInvoiceQueryByConditionRequest request) {
        return invoiceDevOpsClient.getInvoiceInfo(request);
    }

    public Response generateEInvoicePDF(@RequestBody SellerInvoiceQueryByConditionRequest request) {
        return invoiceDevOpsClient.generateEInvoicePDF(request);
    }

    @Override
    public Response syncPreInvoice(@RequestBody PreInvoiceSyncRequest request) {
        return invoiceDevOpsClient.syncPreInvoice(request);
    }

    /**
     * 批量打印发票
     */
    public BaseAsyncResponse printInvoice(@ApiParam(value = "批量打印发票", required = true) @RequestBody PrintSellerInvoiceRequest printSellerInvoiceRequest) {
        // The request and the reply are each serialized to JSON, so the full payloads are logged
        // at info level on every call.
        log.info("批量打印发票request: {}", JsonUtils.toJson(printSellerInvoiceRequest));
        BaseAsyncResponse response = invoiceClient.printInvoice(printSellerInvoiceRequest);
        log.info("批量打印发票response: {}", JsonUtils.toJson(response));
        return response;
    }

}
