/*
 * Request for an invoice's detail lines by invoice id, with paging numbers.
 */
package com.calnelor.phoenix.seller.openapi.model;

import lombok.Data;

/**
 * 根据id查询发票明细请求
 */
@Data
public class InvoiceDetailQueryRequest {

    private Long invoiceId;

    private Integer pageNo;

    private Integer pageSize;
}
