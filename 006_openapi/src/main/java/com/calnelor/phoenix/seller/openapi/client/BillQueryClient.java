/*
 * Runs bill list searches and deleted-item lookups on phoenix-bill-service under /ms/api/v1/bill.
 * The four list searches take the service's BillSearchModel rather than the open-API
 * BillSearchRequest, so a caller must build one from the other. The plain and detail searches
 * differ in response type, and the Comb variants return their own combined-condition responses.
 * The two deleted-item lookups share GetBillItemsListRequest and differ only in path.
 */
package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.phoenix.bill.client.model.BillDetailListResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailWithCombResponse;
import com.calnelor.phoenix.bill.client.model.BillResponse;
import com.calnelor.phoenix.bill.client.model.BillSearchModel;
import com.calnelor.phoenix.bill.client.model.BillWithCombResponse;
import com.calnelor.phoenix.bill.client.model.GetBillItemsListRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单服务：账单查询
 */
@FeignClient(name = "phoenix-bill-service", contextId = "billQueryClient", path = "/ms/api/v1/bill")
public interface BillQueryClient {

    /**
     * The same BillSearchModel is accepted by getBillListByDetail and both Comb searches, so one
     * mapped request can drive any of them.
     */
    @PostMapping("/getBillList")
    BillResponse getBillList(@RequestBody BillSearchModel billSearchModel);

    @PostMapping("/getBillListByDetail")
    BillDetailResponse getBillListByDetail(@RequestBody BillSearchModel billSearchModel);

    @PostMapping("/queryTargetBillNo")
    TargetBillNoResponse queryTargetBillNo(@RequestBody TargetBillNoRequest targetBillNoRequest);

    @PostMapping("/queryDeletedItemsByBillId")
    BillDetailListResponse queryDeletedItemsByBillId(@RequestBody GetBillItemsListRequest getBillItemsListRequest);

    @PostMapping("/querySourceDeletedItemsByNewBillId")
    BillDetailListResponse querySourceDeletedItemsByNewBillId(@RequestBody GetBillItemsListRequest getBillItemsListRequest);

    @PostMapping("/getBillListWithCombCondition")
    BillWithCombResponse getBillListWithCombCondition(@RequestBody BillSearchModel billSearchModel);

    @PostMapping("/getBillListByDetailWithCombCondition")
    BillDetailWithCombResponse getBillListByDetailWithCombCondition(@RequestBody BillSearchModel billSearchModel);
}
