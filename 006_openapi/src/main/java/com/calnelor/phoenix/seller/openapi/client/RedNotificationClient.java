package com.calnelor.phoenix.seller.openapi.client;

import com.calnelor.seller.invoice.client.api.RedNotificationApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Same service name and base path as InvoiceMaintenanceClient, under its own context id; only the
 * inherited API interface differs (Feign takes one).
 */
@FeignClient(value = "phoenix-seller-invoice-service", contextId = "redNotificationClient", path = "/ms/api/v1/invoice")
public interface RedNotificationClient extends RedNotificationApi {
}
