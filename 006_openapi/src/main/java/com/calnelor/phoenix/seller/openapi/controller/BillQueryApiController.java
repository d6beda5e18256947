/*
 * Serves the bill query endpoints by delegating to BillQueryService. The four list searches first
 * run buildModel, which tags the request as open-API sourced and splits its filter groups into
 * bill-level groups and item-level child groups. Each of these searches then logs the rebuilt
 * request as JSON before delegating. The target-bill-number and deleted-item lookups pass their
 * bodies straight through. addAuthGroups instead fills company and org scope from the user-center
 * cache and the session.
 */
package com.calnelor.phoenix.seller.openapi.controller;

import com.google.common.collect.Lists;
import com.calnelor.phoenix.bill.client.model.BillDetailListResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailResponse;
import com.calnelor.phoenix.bill.client.model.BillDetailWithCombResponse;
import com.calnelor.phoenix.bill.client.model.BillResponse;
import com.calnelor.phoenix.bill.client.model.BillWithCombResponse;
import com.calnelor.phoenix.bill.client.model.GetBillItemsListRequest;
import com.calnelor.phoenix.bill.client.model.RequestSource;
import com.calnelor.phoenix.bill.client.model.TargetBillNoRequest;
import com.calnelor.phoenix.bill.client.model.TargetBillNoResponse;
import com.calnelor.phoenix.esutils.bean.SearchFilter;
import com.calnelor.phoenix.seller.openapi.annotation.BillItemOpenApi;
import com.calnelor.phoenix.seller.openapi.api.BillQueryApi;
import com.calnelor.phoenix.seller.openapi.cahe.LocalUcenterExternalCacheManager;
import com.calnelor.phoenix.seller.openapi.model.BillSearchRequest;
import com.calnelor.phoenix.seller.openapi.service.BillQueryService;
import com.calnelor.xplatframework.apimodel.UserInfo;
import com.calnelor.xplatsecurity.domain.ContextHolder;
import com.calnelor.xplatsecurity.domain.UserContext;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;
import com.calnelor.xplatsecurity.util.JsonUtils;

import io.swagger.annotations.ApiParam;
import io.vavr.Tuple2;
import io.vavr.control.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 账单查询相关接口实现类
 */
@RestController
@BillItemOpenApi
public class BillQueryApiController implements BillQueryApi {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Injected through the constructor, while the cache manager and context holder are
     * field-injected.
     */
    private BillQueryService billQueryService;


    @Autowired
    LocalUcenterExternalCacheManager ucenterExternalCacheManager;

    @Autowired
    private ContextHolder<UserContext> contextHolder;

    @Autowired
    public BillQueryApiController(BillQueryService billQueryService) {
        this.billQueryService = billQueryService;
    }

    /**
     * 查询账单列表
     *
     * @param billSearchModel 请求参数
     */
    @Override
    public BillResponse getBillList(@ApiParam(value = "请求体", required = true) @RequestBody BillSearchRequest billSearchModel) {

        buildModel(billSearchModel);

        // Logged after buildModel, so the log shows the split groups and the OPEN source, not the
        // raw request.
        logger.info("getBillList billSearchModel:{}", JsonUtils.writeObjectToJson(billSearchModel));

        return billQueryService.getBillList(billSearchModel);
    }

    /**
     * 按明细查询账单列表
     *
     * @param billSearchModel 请求参数
     */
    @Override
    public BillDetailResponse getBillListByDetail(@ApiParam(value = "请求体", required = true) @RequestBody BillSearchRequest billSearchModel) {

        buildModel(billSearchModel);

        logger.info("getBillListByDetail billSearchModel:{}", JsonUtils.writeObjectToJson(billSearchModel));

        return billQueryService.getBillListByDetail(billSearchModel);
    }

    /**
     * Rewrites the request in place. groups keeps each group whose first filter has
     * fieldGroupIndex 0, and childGroups gets the rest. For example, [[a(0)], [], [b(2, "x,y")]]
     * becomes groups [[a]] and childGroups [[b named "x"]].
     */
    void buildModel(BillSearchRequest billSearchModel) {
        // Overwrites any request source the caller sent.
        billSearchModel.setRequestSource(RequestSource.OPEN.value());
        //判断查询条件属于主票查询条件还是明细查询条件
        List<List<SearchFilter>> groups = billSearchModel.getGroups();
        List<List<SearchFilter>> mainGroups = Lists.newArrayList();
        List<List<SearchFilter>> itemGroups = Lists.newArrayList();
        // A null or empty groups list skips the loop, so both fields end up as empty lists.
        if (!CollectionUtils.isEmpty(groups)) {
            for (int i = 0; i < groups.size(); i++) {
                List<SearchFilter> data = groups.get(i);
                // Empty inner lists are skipped and disappear from the rebuilt request.
                if (data.size() > 0) {
                    //主票、明细查询条件根据fieldGroupIndex值进行区分，主票值为0，其余为明细
                    SearchFilter searchFilter = data.get(0);
                    if (searchFilter.getFieldGroupIndex() == 0) {
                        mainGroups.add(data);
                    } else {
                        String fieldName = searchFilter.getFieldName();
                        // A comma-separated item field name is cut to its first part, e.g.
                        // "taxRate,amount" becomes "taxRate", and the group is replaced by a
                        // one-element list holding only this filter.
                        if (fieldName.contains(",")) {
                            // Mutates the filter object itself, so the caller's original group
                            // sees the shortened name too.
                            searchFilter.setFieldName(fieldName.substring(0, fieldName.indexOf(",")));
                            ArrayList<SearchFilter> searchFilters = Lists.newArrayList(searchFilter);
                            itemGroups.add(searchFilters);
                        } else {
                            itemGroups.add(data);
                        }
                    }

                }
            }
        }
        // Both lists replace the originals even when empty, so the service always receives
        // non-null groups and childGroups.
        billSearchModel.setGroups(mainGroups);
        billSearchModel.setChildGroups(itemGroups);
    }

    /**
     * Sets the source to APP rather than OPEN, then scopes the search to the caller's companies
     * and orgs from the user-center cache. On a Left result both id lists stay as sent, and the
     * user info is set from the session either way.
     */
    void addAuthGroups(BillSearchRequest billSearchModel) {
        billSearchModel.setRequestSource(RequestSource.APP.value());
        //根据userId和groupId查询用户可操作的组织和公司
        UserSessionInfo userSessionInfo = contextHolder.get().getUserSessionInfo();
        Either<String, Tuple2<List<Long>, List<Long>>> eitherResponse = ucenterExternalCacheManager.getOrgIdAndCompanyIdList(userSessionInfo.getSysUserId(), userSessionInfo.getGroupId(), null);

        //状态为正常时，构建实体类
        if (eitherResponse.isRight()) {
            // _1 holds the company ids and _2 the org ids.
            Tuple2<List<Long>, List<Long>> tuple = eitherResponse.get();
            billSearchModel.setCompanyIdList(tuple._1());
            // Org ids are converted to strings because sysOrgIdList takes strings.
            billSearchModel.setSysOrgIdList(tuple._2().stream().map(String::valueOf).collect(Collectors.toList()));
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupId(contextHolder.get().getUserSessionInfo().getGroupId());
        userInfo.setUserId(contextHolder.get().getUserSessionInfo().getSysUserId());
        billSearchModel.setUserInfo(userInfo);
    }

    @Override
    public TargetBillNoResponse queryTargetBillNo(@ApiParam(value = "请求体", required = true) @RequestBody TargetBillNoRequest targetBillNoRequest) {
        // Passes the body straight through; buildModel is not applied, so the request source stays
        // as sent.
        return billQueryService.queryTargetBillNo(targetBillNoRequest);
    }

    @Override
    public BillDetailListResponse queryDeletedItemsByBillId(@ApiParam(value = "请求体", required = true) @RequestBody GetBillItemsListRequest getBillItemsListRequest) {
        return billQueryService.queryDeletedItemsByBillId(getBillItemsListRequest);
    }

    @Override
    public BillWithCombResponse getBillListWithCombCondition(@ApiParam(value = "请求体", required = true) @RequestBody BillSearchRequest billSearchRequest) {
        // Gets the same preparation and logging as getBillList before the combined-condition
        // search.
        buildModel(billSearchRequest);
        logger.info("getBillListWithCombCondition billSearchModel:{}", JsonUtils.writeObjectToJson(billSearchRequest));
        return billQueryService.getBillListWithCombCondition(billSearchRequest);
    }

    @Override
    public BillDetailWithCombResponse getBillListByDetailWithCombCondition(@ApiParam(value = "请求体", required = true) @RequestBody BillSearchRequest billSearchRequest) {
        buildModel(billSearchRequest);
        logger.info("getBillListByDetailWithCombCondition billSearchModel:{}", JsonUtils.writeObjectToJson(billSearchRequest));
        return billQueryService.getBillListByDetailWithCombCondition(billSearchRequest);
    }

    @Override
    public BillDetailListResponse querySourceDeletedItemsByNewBillId(@ApiParam(value = "请求体", required = true) @RequestBody GetBillItemsListRequest getBillItemsListRequest) {
        return billQueryService.querySourceDeletedItemsByNewBillId(getBillItemsListRequest);
    }
}
