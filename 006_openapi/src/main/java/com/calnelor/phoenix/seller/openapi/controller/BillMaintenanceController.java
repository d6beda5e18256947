/*
 * Exposes the bill maintenance API under the bill open-API annotation. It forwards split-failure
 * list queries unchanged to BillMaintenanceClient and returns that client's response as is.
 */
package com.calnelor.phoenix.seller.openapi.controller;

import com.calnelor.maintenance.model.FiltersConditionRequest;
import com.calnelor.phoenix.bill.client.api.BillMaintenanceApi;
import com.calnelor.phoenix.bill.client.model.SplitFailResponse;
import com.calnelor.phoenix.seller.openapi.annotation.BillOpenApi;
import com.calnelor.phoenix.seller.openapi.client.BillMaintenanceClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@BillOpenApi
@RestController
public class BillMaintenanceController implements BillMaintenanceApi {
    @Autowired
    BillMaintenanceClient billMaintenanceClient;

    @Override
    public SplitFailResponse querySplitFailList(FiltersConditionRequest filtersConditionRequest) {
        // Does no filtering or mapping, so any exception thrown by the client reaches the caller.
        return billMaintenanceClient.querySplitFailList(filtersConditionRequest);
    }
}
