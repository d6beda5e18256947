package com.calnelor.phoenix.seller.openapi.service;

import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsRequest;
import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsResponse;
import com.calnelor.seller.invoice.client.model.OutBatchNoFlagResponse;
import com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

/**
 * description: 发票操作
 */
public interface InvoiceService {

    /**
     * 以当前用户身份根据发票id锁定发票
     */
    LockInvoiceByIdsResponse lockInvoicesByIds(LockInvoiceByIdsRequest request, UserSessionInfo userSessionInfo);

    /**
     * 以当前用户身份根据发票id出库校验
     */
    OutBatchNoFlagResponse outCheckInvoicesByIds(OutCheckInvoicesByIdsRequest request, UserSessionInfo userSessionInfo);
}
