/*
 * Implements post-billing bill updates by forwarding each BillUpdateExtRequest unchanged to the
 * injected BillUpdateClient and returning its Response. Both methods share that one client and add
 * no checks or logging.
 */
package com.calnelor.phoenix.seller.openapi.service.impl;

import com.calnelor.phoenix.bill.client.model.BillUpdateExtRequest;
import com.calnelor.phoenix.seller.openapi.client.BillUpdateClient;
import com.calnelor.phoenix.seller.openapi.service.BillUpdateService;
import com.calnelor.xplatframework.model.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 清单信息更新实现类
 */
@Service
public class BillUpdateServiceImpl implements BillUpdateService {

    /**
     * Field-injected by Spring; outside the container this stays null, and both methods would
     * throw NullPointerException.
     */
    @Autowired
    private BillUpdateClient billUpdateClient;

    @Override
    public Response updateBillExtAfterBilling(BillUpdateExtRequest billUpdateExtRequest) {
        return billUpdateClient.updateBillExtAfterBilling(billUpdateExtRequest);
    }

    @Override
    public Response updateBillExtAfterBillingAndInvoice(BillUpdateExtRequest billUpdateExtRequest) {
        return billUpdateClient.updateBillExtAfterBillingAndInvoice(billUpdateExtRequest);
    }
}
