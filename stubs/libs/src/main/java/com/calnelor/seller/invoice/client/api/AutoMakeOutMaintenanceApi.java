/*
 * Stand-in for com.calnelor.seller.invoice.client.api.AutoMakeOutMaintenanceApi of the seller invoice service's client
 * library, which no registry serves. Written from its callers: the maintenance operations on
 * invoices whose automatic making-out failed and on pre-invoices.
 */
package com.calnelor.seller.invoice.client.api;

import com.calnelor.seller.invoice.client.model.MakeFailPreInvoiceProcessRequest;
import com.calnelor.seller.invoice.client.model.MakeFailProcessRequest;
import com.calnelor.seller.invoice.client.model.OperationUnlockRequest;
import com.calnelor.seller.invoice.client.model.PreInvoiceBackFillRequest;
import com.calnelor.seller.invoice.client.model.PreviewInvoiceResponse;
import com.calnelor.xplatframework.model.Response;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface AutoMakeOutMaintenanceApi {

    @PostMapping("/resendMakeOutRequest")
    Response resendMakeOutRequest(@RequestBody List<Long> requestIdList);

    @PostMapping("/preInvoiceBackFillValid")
    PreviewInvoiceResponse preInvoiceBackFillValid(@RequestBody PreInvoiceBackFillRequest preInvoiceBackFillRequest);

    @PostMapping("/preInvoiceBackFill")
    Response preInvoiceBackFill(@RequestBody PreInvoiceBackFillRequest preInvoiceBackFillRequest);

    @PostMapping("/unLockPreInovice")
    Response unLockPreInovice(@RequestBody OperationUnlockRequest operationUnlockRequest);

    @PostMapping("/makeFailProcess")
    Response makeFailProcess(@RequestBody MakeFailProcessRequest makeFailProcessRequest);

    @PostMapping("/makeFailProcessByPreInvoice")
    Response makeFailProcessByPreInvoice(@RequestBody MakeFailPreInvoiceProcessRequest makeFailPreInvoiceProcessRequest);

    @PostMapping("/processMakeOutFail")
    Response processMakeOutFail(@RequestBody MakeFailPreInvoiceProcessRequest makeFailPreInvoiceProcessRequest);
}
