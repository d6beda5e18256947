package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.api.OperationsManageApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Feign proxy over OperationsManageApi (Feign takes one parent interface, and the controller calls
 * nothing else), resolved under /ms/api/v1/invoice of phoenix-seller-invoice-service.
 */
@FeignClient(value = "phoenix-seller-invoice-service", contextId = "invoiceMaintenanceClient", path = "/ms/api/v1/invoice")
public interface InvoiceMaintenanceClient extends OperationsManageApi {
}
