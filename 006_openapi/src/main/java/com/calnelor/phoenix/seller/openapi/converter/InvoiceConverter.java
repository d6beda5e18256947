/*
 * Maps the id-based lock and out-check requests from the open-API classes to the invoice service's
 * same-named classes, and maps the responses back, each by copying properties into a new instance.
 * All four converters share the private copy helper. The invoice-service types are fully qualified
 * because the open-API ones hold the short names.
 */
package com.calnelor.phoenix.seller.openapi.converter;

import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsRequest;
import com.calnelor.phoenix.seller.openapi.model.LockInvoiceByIdsResponse;
import com.calnelor.phoenix.seller.openapi.model.OutBatchNoFlagResponse;
import com.calnelor.phoenix.seller.openapi.model.OutCheckInvoicesByIdsRequest;
import com.calnelor.xplatframework.common.util.BeanUtils;

/**
 * 发票开放接口模型与销项发票服务模型转换
 */
public final class InvoiceConverter {

    private InvoiceConverter() {
    }

    public static com.calnelor.seller.invoice.client.model.LockInvoiceByIdsRequest convertToLockRequest(LockInvoiceByIdsRequest request) {
        return copy(request, new com.calnelor.seller.invoice.client.model.LockInvoiceByIdsRequest());
    }

    public static LockInvoiceByIdsResponse convertToLockResponse(com.calnelor.seller.invoice.client.model.LockInvoiceByIdsResponse response) {
        return copy(response, new LockInvoiceByIdsResponse());
    }

    public static com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest convertToOutCheckRequest(OutCheckInvoicesByIdsRequest request) {
        return copy(request, new com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest());
    }

    public static OutBatchNoFlagResponse convertToOutCheckResponse(com.calnelor.seller.invoice.client.model.OutBatchNoFlagResponse response) {
        return copy(response, new OutBatchNoFlagResponse());
    }

    /**
     * Returns target so that each converter stays a single expression over the fresh instance its
     * caller creates.
     */
    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
