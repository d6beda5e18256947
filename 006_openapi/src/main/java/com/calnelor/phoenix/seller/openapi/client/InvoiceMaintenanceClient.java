package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.api.AutoMakeOutMaintenanceApi;
import com.calnelor.seller.invoice.client.api.OperationsManageApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Feign proxy over both inherited APIs, resolved under /ms/api/v1/invoice of
 * phoenix-seller-invoice-service.
 */
@FeignClient(value = "phoenix-seller-invoice-service", path = "/ms/api/v1/invoice")
public interface InvoiceMaintenanceClient extends OperationsManageApi, AutoMakeOutMaintenanceApi {
}
