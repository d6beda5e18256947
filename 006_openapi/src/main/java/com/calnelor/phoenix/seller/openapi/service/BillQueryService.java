/*
 * Declares the read side of bills: list and detail searches, plain or with combined conditions,
 * plus lookups of target bill numbers and of deleted items by old or new bill id. The four search
 * methods take this module's BillSearchRequest, while the lookups take the bill client's own
 * request types.
 */
package com.calnelor.phoenix.seller.openapi.service;

import com.calnelor.phoenix.bill.client.model.BillDetailListResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailWithCombResponse;
import com.calnelor.phoenix.bill.client.model.BillResponse;
import com.calnelor.phoenix.bill.client.model.BillWithCombResponse;
import com.calnelor.phoenix.bill.client.model.GetBillItemsListRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoResponse;
import com.calnelor.phoenix.seller.openapi.model.BillSearchRequest;

public interface BillQueryService {

    BillResponse getBillList(BillSearchRequest billSearchRequest);

    BillDetailResponse getBillListByDetail(BillSearchRequest billSearchRequest);

    TargetBillNoResponse queryTargetBillNo(TargetBillNoRequest targetBillNoRequest);

    BillDetailListResponse queryDeletedItemsByBillId(GetBillItemsListRequest getBillItemsListRequest);

    BillDetailListResponse querySourceDeletedItemsByNewBillId(GetBillItemsListRequest getBillItemsListRequest);

    /**
     * The WithComb variants take the same BillSearchRequest as the plain searches but return
     * combined-condition response types.
     */
    BillWithCombResponse getBillListWithCombCondition(BillSearchRequest billSearchRequest);

    BillDetailWithCombResponse getBillListByDetailWithCombCondition(BillSearchRequest billSearchRequest);
}
