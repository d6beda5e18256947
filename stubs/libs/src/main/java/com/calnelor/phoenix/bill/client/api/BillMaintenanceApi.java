/*
 * Stand-in for com.calnelor.phoenix.bill.client.api.BillMaintenanceApi of the bill service's
 * client library, which no registry serves. Written from its callers: the bill maintenance
 * contract, served by the open API and called on the bill service under the same path.
 */
package com.calnelor.phoenix.bill.client.api;

import com.calnelor.maintenance.model.FiltersConditionRequest;
import com.calnelor.phoenix.bill.client.model.SplitFailResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface BillMaintenanceApi {

    @PostMapping("/querySplitFailList")
    SplitFailResponse querySplitFailList(@RequestBody FiltersConditionRequest filtersConditionRequest);
}
