/*
 * Stand-in for com.calnelor.seller.invoice.client.model.PreviewInvoiceResponse of the seller
 * invoice service's client library, which no registry serves. Written from its callers: a code
 * and a message.
 */
package com.calnelor.seller.invoice.client.model;

import lombok.Data;

@Data
public class PreviewInvoiceResponse {

    private Integer code;

    private String message;
}
