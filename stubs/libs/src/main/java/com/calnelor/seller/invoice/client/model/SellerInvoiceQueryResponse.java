/*
 * Stand-in for com.calnelor.seller.invoice.client.model.SellerInvoiceQueryResponse of the seller
 * invoice service's client library, which no registry serves. Written from its callers: a code, a
 * message and one page of invoices.
 */
package com.calnelor.seller.invoice.client.model;

import lombok.Data;

@Data
public class SellerInvoiceQueryResponse {

    private Integer code;

    private String message;

    private PageQueryData<SellerInvoiceInfo> result;
}
