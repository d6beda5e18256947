/*
 * Serves bill searches by turning this module's BillSearchRequest into the bill client's
 * BillSearchModel and querying through one injected BillQueryClient. Each of the four search
 * methods follows the same steps: create an empty model, preset the user role to the AR bill type
 * code, copy the request properties over it, log both objects as JSON, then call the matching
 * client method. The target bill number and deleted-item lookups skip all of that and forward
 * their requests untouched.
 */
package com.calnelor.phoenix.seller.openapi.service.impl;

import com.calnelor.phoenix.bill.client.model.BillDetailListResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailWithCombResponse;
import com.calnelor.phoenix.bill.client.model.BillResponse;
import com.calnelor.phoenix.bill.client.model.BillSearchModel;
import com.calnelor.phoenix.bill.client.model.BillWithCombResponse;
import com.calnelor.phoenix.bill.client.model.GetBillItemsListRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoResponse;
import com.calnelor.phoenix.seller.openapi.client.BillQueryClient;
import com.calnelor.phoenix.seller.openapi.model.BillSearchRequest;
import com.calnelor.phoenix.seller.openapi.service.BillQueryService;
import com.calnelor.phoenix.seller.openapi.service.BusinessBillType;
import com.calnelor.xplatframework.common.util.BeanUtils;
import com.calnelor.xplatframework.utils.JsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 清单查询服务
 */
@Service
public class BillQueryServiceImpl implements BillQueryService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private BillQueryClient billQueryClient;

    /**
     * The client is set once here and never reassigned in this class.
     */
    @Autowired
    public BillQueryServiceImpl(BillQueryClient billQueryClient){
        this.billQueryClient = billQueryClient;
    }

    @Override
    public BillResponse getBillList(BillSearchRequest billSearchRequest) {
        BillSearchModel billSearchModel = new BillSearchModel();
        // The role is written before copyProperties runs, so anything the copy writes to userRole
        // replaces this AR value; keep this order in mind before adding a userRole field to
        // BillSearchRequest. String.valueOf turns the code into text; for example, a code of 1
        // becomes "1".
        billSearchModel.setUserRole(String.valueOf(BusinessBillType.AR.getCode()));
        // Properties copy from the request into the model, so model fields the request does not
        // match keep the values a new BillSearchModel starts with.
        BeanUtils.copyProperties(billSearchRequest, billSearchModel);

        // Both objects are serialized to JSON on every call, even when info logging is off,
        // because the arguments are built before the logger checks its level. The line is written
        // before the remote call, so it is present even if that call fails.
        logger.info("getBillList billSearchRequest {}, billSearchModel {}",
                JsonUtils.writeObjectToFastJson(billSearchRequest),
                JsonUtils.writeObjectToFastJson(billSearchModel));
        return billQueryClient.getBillList(billSearchModel);
    }

    @Override
    public BillDetailResponse getBillListByDetail(BillSearchRequest billSearchRequest) {
        BillSearchModel billSearchModel = new BillSearchModel();
        billSearchModel.setUserRole(String.valueOf(BusinessBillType.AR.getCode()));
        BeanUtils.copyProperties(billSearchRequest, billSearchModel);
        logger.info("getBillListByDetail billSearchRequest {}, billSearchModel {}",
                JsonUtils.writeObjectToFastJson(billSearchRequest),
                JsonUtils.writeObjectToFastJson(billSearchModel));
        return billQueryClient.getBillListByDetail(billSearchModel);
    }

    @Override
    public TargetBillNoResponse queryTargetBillNo(TargetBillNoRequest targetBillNoRequest) {
       // This path has no role preset or logging, and the caller's request reaches the client as
       // given.
       return billQueryClient.queryTargetBillNo(targetBillNoRequest);
    }

    @Override
    public BillDetailListResponse queryDeletedItemsByBillId(GetBillItemsListRequest getBillItemsListRequest) {
        return billQueryClient.queryDeletedItemsByBillId(getBillItemsListRequest);
    }

    @Override
    public BillDetailListResponse querySourceDeletedItemsByNewBillId(GetBillItemsListRequest getBillItemsListRequest) {
        return billQueryClient.querySourceDeletedItemsByNewBillId(getBillItemsListRequest);
    }

    @Override
    public BillWithCombResponse getBillListWithCombCondition(BillSearchRequest billSearchRequest) {
        BillSearchModel billSearchModel = new BillSearchModel();
        // This uses the same role preset and copy order as getBillList, so any change to the
        // search setup has to be made in all four search methods to keep them in step.
        billSearchModel.setUserRole(String.valueOf(BusinessBillType.AR.getCode()));
        BeanUtils.copyProperties(billSearchRequest, billSearchModel);

        logger.info("getBillListWithCombCondition billSearchRequest {}, billSearchModel {}",
                JsonUtils.writeObjectToFastJson(billSearchRequest),
                JsonUtils.writeObjectToFastJson(billSearchModel));
        return billQueryClient.getBillListWithCombCondition(billSearchModel);
    }

    @Override
    public BillDetailWithCombResponse getBillListByDetailWithCombCondition(BillSearchRequest billSearchRequest) {
        BillSearchModel billSearchModel = new BillSearchModel();
        billSearchModel.setUserRole(String.valueOf(BusinessBillType.AR.getCode()));
        BeanUtils.copyProperties(billSearchRequest, billSearchModel);

        logger.info("getBillListByDetailWithCombCondition billSearchRequest {}, billSearchModel {}",
                JsonUtils.writeObjectToFastJson(billSearchRequest),
                JsonUtils.writeObjectToFastJson(billSearchModel));
        return billQueryClient.getBillListByDetailWithCombCondition(billSearchModel);
    }
}
