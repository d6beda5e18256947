/*
 * Lombok generates the accessors; with callSuper = false, equals and hashCode compare only the
 * fields declared here, not inherited ones.
 */
package com.calnelor.phoenix.seller.openapi.model;

import com.calnelor.phoenix.esutils.bean.SearchFilter;
import com.calnelor.xplatframework.apimodel.UserInfo;
import com.calnelor.xplatframework.model.PassThroughModel;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账单查询请求，未列出的字段（分页等）原样转给账单服务
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BillSearchRequest extends PassThroughModel {

    /**
     * 请求来源
     */
    private String requestSource;

    /**
     * 主票查询条件组
     */
    private List<List<SearchFilter>> groups;

    /**
     * 明细查询条件组
     */
    private List<List<SearchFilter>> childGroups;

    /**
     * Company ids are numeric, while org ids are strings.
     */
    private List<Long> companyIdList;

    private List<String> sysOrgIdList;

    private UserInfo userInfo;
}
