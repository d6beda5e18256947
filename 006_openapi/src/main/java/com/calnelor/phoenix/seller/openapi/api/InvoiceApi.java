package com.calnelor.phoenix.seller.openapi.api;

import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsRequest;
import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsResponse;
import com.calnelor.phoenix.seller.openapi.model.OutBatchNoFlagResponse;
import com.calnelor.phoenix.seller.openapi.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.seller.invoice.client.model.ApiLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.ApiUnLockInvoiceRequest;
import com.calnelor.seller.invoice.client.model.BillInvoiceLockMatchedRelationRequest;
import com.calnelor.seller.invoice.client.model.LockInvoiceByCodeResponse;
import com.calnelor.seller.invoice.client.model.MsApplyRefundByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.PrintSellerInvoiceRequest;
import com.calnelor.seller.invoice.client.model.QueryInvoiceInfoReuqest;
import com.calnelor.seller.invoice.client.model.SendEmailByInvoiceNoRequest;
import com.calnelor.seller.invoice.client.model.UnLockInvoiceByCodeResponse;
import com.calnelor.xplatframework.apimodel.BaseAsyncResponse;
import com.calnelor.xplatframework.model.Response;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 销方发票相关接口
 */
public interface InvoiceApi {

    /**
     * 根据发票id锁定发票
     */
    @PostMapping("/lockInvoicesByIds")
    LockInvoiceByIdsResponse lockInvoicesByIds(@RequestBody LockInvoiceByIdsRequest lockInvoiceByIdsRequest);

    /**
     * 根据发票id出库校验
     */
    @PostMapping("/outCheckInvoicesByIds")
    OutBatchNoFlagResponse outCheckInvoicesByIds(@RequestBody OutCheckInvoicesByIdsRequest outCheckInvoicesByIdsRequest);

    /**
     * 按接口代码锁定发票
     */
    @PostMapping("/lockInvoicesByApi")
    LockInvoiceByCodeResponse lockInvoicesByApi(@RequestBody ApiLockInvoiceRequest apiLockInvoiceRequest);

    /**
     * 按接口代码解锁发票
     */
    @PostMapping("/unLockInvoicesByApi")
    UnLockInvoiceByCodeResponse unLockInvoicesByApi(@RequestBody ApiUnLockInvoiceRequest apiUnLockInvoiceRequest);

    /**
     * 锁定清单与发票的匹配关系
     */
    @PostMapping("/lockBillInvoiceMatchedRelation")
    Response lockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest billInvoiceLockMatchedRelationRequest);

    /**
     * 解锁清单与发票的匹配关系
     */
    @PostMapping("/unLockBillInvoiceMatchedRelation")
    Response unLockBillInvoiceMatchedRelation(@RequestBody BillInvoiceLockMatchedRelationRequest billInvoiceUnLockMatchedRelationRequest);

    /**
     * 查询发票信息
     */
    @PostMapping("/queryInvoiceInfo")
    Response queryInvoiceInfo(@RequestBody QueryInvoiceInfoReuqest request);

    /**
     * 按发票号申请退票
     */
    @PostMapping("/invoiceApplyRefundByInvoiceNo")
    Response invoiceApplyRefundByInvoiceNo(@RequestBody MsApplyRefundByInvoiceNoRequest request);

    /**
     * 按发票号发送邮件
     */
    @PostMapping("/sendEmailByInvoiceNo")
    Response sendEmailByInvoiceNo(@RequestBody SendEmailByInvoiceNoRequest request);

    /**
     * 批量打印发票
     */
    @PostMapping("/printInvoice")
    BaseAsyncResponse printInvoice(@RequestBody PrintSellerInvoiceRequest printSellerInvoiceRequest);
}
