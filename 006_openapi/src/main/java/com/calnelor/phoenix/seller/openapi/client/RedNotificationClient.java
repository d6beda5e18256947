package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.api.RedNotificationApi;
import com.calnelor.seller.invoice.client.api.RedNotificationDevOpsApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Same service name and base path as InvoiceMaintenanceClient; only the inherited API interfaces
 * differ.
 */
@FeignClient(value = "phoenix-seller-invoice-service", path = "/ms/api/v1/invoice")
public interface RedNotificationClient extends RedNotificationApi, RedNotificationDevOpsApi {
}
