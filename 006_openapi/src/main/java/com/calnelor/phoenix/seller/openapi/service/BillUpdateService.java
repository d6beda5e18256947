package com.calnelor.phoenix.seller.openapi.service;

import com.calnelor.phoenix.bill.client.model.BillUpdateExtRequest;
import com.calnelor.xplatframework.model.Response;

/**
 * description: 清单信息更新
 */
public interface BillUpdateService {

    /**
     * 开票后更新清单扩展信息
     * @param billUpdateExtRequest
     * @return
     */
    Response updateBillExtAfterBilling(BillUpdateExtRequest billUpdateExtRequest);

    /**
     * 开票完成后更新清单
     * @param billUpdateExtRequest
     * @return
     */
    Response updateBillExtAfterBillingAndInvoice(BillUpdateExtRequest billUpdateExtRequest);
}
