/*
 * Stand-in for com.calnelor.seller.invoice.client.model.DetailQueryRequest of the seller invoice
 * service's client library, which no registry serves. Written from its callers: the items of one
 * invoice (parentId), one page of them.
 */
package com.calnelor.seller.invoice.client.model;

import lombok.Data;

@Data
public class DetailQueryRequest {

    private Long parentId;

    private Page page;
}
