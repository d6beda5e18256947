package com.calnelor.phoenix.seller.openapi.model;

import java.util.List;

import lombok.Data;

/**
 * 保存查询条件请求
 */
@Data
public class SaveConditionRequest {

    /**
     * 业务单号
     */
    private List<String> salesbillNos;
}
