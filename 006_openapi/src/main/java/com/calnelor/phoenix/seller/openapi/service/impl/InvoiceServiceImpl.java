/*
 * Forwards id-based invoice locking and out-check to the seller invoice service after stamping the
 * session user onto the request. Both methods change the request object passed in, so a caller
 * that reuses it will see the new user. Nothing is caught here, so any failure from the client
 * reaches the caller.
 */
package com.calnelor.phoenix.seller.openapi.service.impl;

import com.calnelor.phoenix.seller.openapi.client.InvoiceClient;
import com.calnelor.phoenix.seller.openapi.service.InvoiceService;
import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsRequest;
import com.calnelor.seller.invoice.client.model.LockInvoiceByIdsResponse;
import com.calnelor.seller.invoice.client.model.OutBatchNoFlagResponse;
import com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 发票操作服务，把当前用户放入请求后转给销项发票服务
 */
@Service
public class InvoiceServiceImpl implements InvoiceService {

    @Autowired
    private InvoiceClient invoiceClient;

    @Override
    public LockInvoiceByIdsResponse lockInvoicesByIds(LockInvoiceByIdsRequest request, UserSessionInfo userSessionInfo) {
        // Replaces any user already in the request with the session user.
        request.setUserInfo(userSessionInfo);
        return invoiceClient.lockInvoicesByIds(request);
    }

    @Override
    public OutBatchNoFlagResponse outCheckInvoicesByIds(OutCheckInvoicesByIdsRequest request, UserSessionInfo userSessionInfo) {
        request.setUserInfo(userSessionInfo);
        return invoiceClient.outCheckInvoicesByIds(request);
    }
}
