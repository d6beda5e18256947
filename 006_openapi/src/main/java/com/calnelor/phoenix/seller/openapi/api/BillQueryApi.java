package com.calnelor.phoenix.seller.openapi.api;

import com.calnelor.phoenix.bill.client.model.BillDetailListResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailWithCombResponse;
import com.calnelor.phoenix.bill.client.model.BillResponse;
import com.calnelor.phoenix.bill.client.model.BillWithCombResponse;
import com.calnelor.phoenix.bill.client.model.GetBillItemsListRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoResponse;
import com.calnelor.phoenix.seller.openapi.model.BillSearchRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单查询相关接口
 */
public interface BillQueryApi {

    /**
     * 查询账单列表
     */
    @PostMapping("/getBillList")
    BillResponse getBillList(@RequestBody BillSearchRequest billSearchModel);

    /**
     * 按明细查询账单列表
     */
    @PostMapping("/getBillListByDetail")
    BillDetailResponse getBillListByDetail(@RequestBody BillSearchRequest billSearchModel);

    /**
     * 查询目标账单号
     */
    @PostMapping("/queryTargetBillNo")
    TargetBillNoResponse queryTargetBillNo(@RequestBody TargetBillNoRequest targetBillNoRequest);

    /**
     * 根据账单id查询已删除的明细
     */
    @PostMapping("/queryDeletedItemsByBillId")
    BillDetailListResponse queryDeletedItemsByBillId(@RequestBody GetBillItemsListRequest getBillItemsListRequest);

    /**
     * 组合条件查询账单列表
     */
    @PostMapping("/getBillListWithCombCondition")
    BillWithCombResponse getBillListWithCombCondition(@RequestBody BillSearchRequest billSearchRequest);

    /**
     * 组合条件按明细查询账单列表
     */
    @PostMapping("/getBillListByDetailWithCombCondition")
    BillDetailWithCombResponse getBillListByDetailWithCombCondition(@RequestBody BillSearchRequest billSearchRequest);

    /**
     * 根据新账单id查询源账单已删除的明细
     */
    @PostMapping("/querySourceDeletedItemsByNewBillId")
    BillDetailListResponse querySourceDeletedItemsByNewBillId(@RequestBody GetBillItemsListRequest getBillItemsListRequest);
}
