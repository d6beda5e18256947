/*
 * Declares POST calls to phoenix-seller-invoice-service under /ms/api/v1/invoice for locking and
 * unlocking invoices, out-check, lookups, refunds, email and printing, with each path matching its
 * method name. Locks come in three forms: by invoice ids, by API code, and on bill-invoice matched
 * relations. The id-based lock and the out-check take the invoice service's own request types,
 * which differ from the open-API classes of the same names; InvoiceConverter maps between them and
 * InvoiceServiceImpl adds the user before calling.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.model.ApiLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.ApiUnLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.BillInvoiceLockMatchedRelationRequest;
import com.calnelor.seller.invoice.client.model.DetailQueryRequest;
import com.calnelor.seller.invoice.client.model.InvoiceDetailReply;
import com.calnelor.seller.invoice.client.model.LockInvoiceByCodeResponse;
import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsRequest;
import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsResponse;
import com.calnelor.seller.invoice.client.model.MsApplyRefundByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.OutBatchNoFlagResponse;
import com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.seller.invoice.client.model.PrintSellerInvoiceRequest;
import com.calnelor.seller.invoice.client.model.QueryInvoiceInfoReuqest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryResponse;
import com.calnelor.seller.invoice.client.model.SendEmailByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.UnLockInvoiceByCodeResponse;
import com.calnelor.xplatframework.apimodel.BaseAsyncResponse;
import com.calnelor.xplatframework.model.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 销项发票服务：发票锁定、查询、退票、邮件与打印
 */
@FeignClient(name = "phoenix-seller-invoice-service", contextId = "invoiceClient", path = "/ms/api/v1/invoice")
public interface InvoiceClient {

    /**
     * The request must already carry the user; InvoiceServiceImpl sets it just before this call.
     */
    @PostMapping("/lockInvoicesByIds")
    LockInvoiceByIdsResponse lockInvoicesByIds(@RequestBody LockInvoiceByIdsRequest request);

    @PostMapping("/outCheckInvoicesByIds")
    OutBatchNoFlagResponse outCheckInvoicesByIds(@RequestBody OutCheckInvoicesByIdsRequest request);

    @PostMapping("/lockInvoicesByApi")
    LockInvoiceByCodeResponse lockInvoicesByApi(@RequestBody ApiLockInvoiceRequest apiLockInvoiceRequest);

    @PostMapping("/unLockInvoicesByApi")
    UnLockInvoiceByCodeResponse unLockInvoicesByApi(@RequestBody ApiUnLockInvoiceRequest apiUnLockInvoiceRequest);

    /**
     * Lock and unlock of matched relations take the same request type, so only the path decides
     * which one happens.
     */
    @PostMapping("/lockBillInvoiceMatchedRelation")
    Response lockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest request);

    @PostMapping("/unLockBillInvoiceMatchedRelation")
    Response unLockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest request);

    @PostMapping("/queryInvoiceInfo")
    Response queryInvoiceInfo(@RequestBody QueryInvoiceInfoReuqest request);

    @PostMapping("/invoiceApplyRefundByInvoiceNo")
    Response invoiceApplyRefundByInvoiceNo(@RequestBody MsApplyRefundByInvoiceNoRequest request);

    @PostMapping("/sendEmailByInvoiceNo")
    Response sendEmailByInvoiceNo(@RequestBody SendEmailByInvoiceNoRequest request);

    @PostMapping("/queryInvoice")
    SellerInvoiceQueryResponse queryInvoice(@RequestBody SellerInvoiceQueryByConditionRequest request);

    /**
     * Unlike most calls here, the Response is typed, so the InvoiceDetailReply can be read without
     * a cast.
     */
    @PostMapping("/queryInvoiceDetailsById")
    Response<InvoiceDetailReply> queryInvoiceDetailsById(@RequestBody DetailQueryRequest request);

    @PostMapping("/printInvoice")
    BaseAsyncResponse printInvoice(@RequestBody PrintSellerInvoiceRequest printSellerInvoiceRequest);
}
