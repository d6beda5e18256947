/*
 * Stand-in for com.calnelor.seller.invoice.client.api.RedNotificationApi of the seller invoice service's client
 * library, which no registry serves. Written from its callers: the red notification calls of the
 * seller invoice service.
 */
package com.calnelor.seller.invoice.client.api;

import com.calnelor.maintenance.model.GroupFiltersConditionRequest;
import com.calnelor.seller.invoice.client.model.MsGetRedNoListByInvoiceResponse;
import com.calnelor.xplatframework.model.Response;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface RedNotificationApi {

    @PostMapping("/pushRedNotification")
    Response pushRedNotification(@RequestBody List<Long> redNoIds);

    @PostMapping("/getRedNoListByGroupCondition")
    MsGetRedNoListByInvoiceResponse getRedNoListByGroupCondition(@RequestBody GroupFiltersConditionRequest request);
}
