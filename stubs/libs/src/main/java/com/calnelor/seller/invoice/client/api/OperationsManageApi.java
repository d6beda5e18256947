/*
 * Stand-in for com.calnelor.seller.invoice.client.api.OperationsManageApi of the seller invoice service's client
 * library, which no registry serves. Written from its callers: the maintenance queries, served by the
 * open API and called on the seller invoice service under the same paths.
 */
package com.calnelor.seller.invoice.client.api;

import com.calnelor.maintenance.model.FiltersConditionRequest;
import com.calnelor.maintenance.model.GroupFiltersConditionRequest;
import com.calnelor.seller.invoice.client.model.QueryMakeOutFailResponse;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryOperationResponse;
import com.calnelor.seller.invoice.client.model.SellerPreInvoiceOperationQueryResult;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface OperationsManageApi {

    @PostMapping("/queryMakeOutFailList")
    QueryMakeOutFailResponse queryMakeOutFailList(@RequestBody GroupFiltersConditionRequest request);

    @PostMapping("/queryPreInvoiceList")
    SellerPreInvoiceOperationQueryResult queryPreInvoiceList(@RequestBody FiltersConditionRequest filtersConditionRequest);

    @PostMapping("/queryInvoiceList")
    SellerInvoiceQueryOperationResponse queryInvoiceList(@RequestBody SellerInvoiceQueryByConditionRequest sellerInvoiceQueryByConditionRequest);
}
