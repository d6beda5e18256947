/*
 * Stand-in for com.calnelor.seller.invoice.client.api.InvoiceDevOpsApi of the seller invoice service's client
 * library, which no registry serves. Written from its callers: the invoice DevOps operations, served
 * by the open API and called on the seller invoice service under the same paths.
 */
package com.calnelor.seller.invoice.client.api;

import com.calnelor.seller.invoice.client.model.DevOpsSellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.PreInvoiceSyncRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest;
import com.calnelor.xplatframework.model.Response;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface InvoiceDevOpsApi {

    @PostMapping("/pushInvoice")
    Response pushInvoice(@RequestBody DevOpsSellerInvoiceQueryByConditionRequest condition);

    @PostMapping("/getInvoiceInfo")
    Response getInvoiceInfo(@RequestBody SellerInvoiceQueryByConditionRequest request);

    @PostMapping("/generateEInvoicePDF")
    Response generateEInvoicePDF(@RequestBody SellerInvoiceQueryByConditionRequest request);

    @PostMapping("/syncPreInvoice")
    Response syncPreInvoice(@RequestBody PreInvoiceSyncRequest request);
}
