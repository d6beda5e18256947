/*
 * Serves invoice maintenance, red-notification and automatic make-out maintenance operations.
 * Query and red-notification calls pass their argument unchanged to InvoiceMaintenanceClient or
 * RedNotificationClient and return the reply. The remaining operations call no client and answer
 * with a failure carrying OPENAPI_NOT_IMPL.
 */
package com.calnelor.phoenix.seller.openapi.controller;

import com.calnelor.maintenance.model.FiltersConditionRequest;
import com.calnelor.maintenance.model.GroupFiltersConditionRequest;
import com.calnelor.phoenix.seller.openapi.annotation.InvoiceOpenApi;
import com.calnelor.phoenix.seller.openapi.client.InvoiceMaintenanceClient;
import com.calnelor.phoenix.seller.openapi.client.RedNotificationClient;
import com.calnelor.seller.invoice.client.api.AutoMakeOutMaintenanceApi;
import com.calnelor.seller.invoice.client.api.OperationsManageApi;
import com.calnelor.seller.invoice.client.api.RedNotificationDevOpsApi;
import com.calnelor.seller.invoice.client.model.MakeFailPreInvoiceProcessRequest;
import com.calnelor.seller.invoice.client.model.MakeFailProcessRequest;
import com.calnelor.seller.invoice.client.model.MsGetRedNoListByInvoiceResponse;
import com.calnelor.seller.invoice.client.model.OperationUnlockRequest;
import com.calnelor.seller.invoice.client.model.PreInvoiceBackFillRequest;
import com.calnelor.seller.invoice.client.model.PreviewInvoiceResponse;
import com.calnelor.seller.invoice.client.model.QueryMakeOutFailResponse;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest;
import com.calnelor.seller.invoice.client.model.SellerInvoiceQueryOperationResponse;
import com.calnelor.seller.invoice.client.model.SellerPreInvoiceOperationQueryResult;
import com.calnelor.xplatframework.model.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@InvoiceOpenApi
@RestController
public class InvoiceMaintenanceController implements OperationsManageApi, RedNotificationDevOpsApi, AutoMakeOutMaintenanceApi {
    /**
     * Shared failure message for each method here that does not delegate to a client, so callers
     * of all those operations get the same failed result.
     */
    private static final String OPENAPI_NOT_IMPL = "openapi 接口未实现，请在【phoenix-seller-open-api】实现此接口";

    @Autowired
    private InvoiceMaintenanceClient invoiceMaintenanceClient;

    @Autowired
    private RedNotificationClient redNotificationClient;

    /**
     * Forwards the id list to RedNotificationClient as is; no check on an empty or null list
     * happens here.
     */
    public Response pushRedNotification(List<Long> redNoIds){
        return redNotificationClient.pushRedNotification(redNoIds);
    }

    public MsGetRedNoListByInvoiceResponse getRedNoListByGroupCondition(GroupFiltersConditionRequest request){
        return redNotificationClient.getRedNoListByGroupCondition(request);
    }


    /**
     * The maintenance queries below forward the grouped or flat filter request to
     * InvoiceMaintenanceClient, without the local group and date checks that the invoice
     * controller's condition query applies.
     */
    @Override
    public QueryMakeOutFailResponse queryMakeOutFailList(GroupFiltersConditionRequest request) {
        return invoiceMaintenanceClient.queryMakeOutFailList(request);
    }

    /**
     * Ignores the id list and returns Response.failed with OPENAPI_NOT_IMPL; nothing is resent.
     */
    public Response resendMakeOutRequest(List<Long> requestIdList) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }

    @Override
    public SellerPreInvoiceOperationQueryResult queryPreInvoiceList(FiltersConditionRequest filtersConditionRequest) {
        return invoiceMaintenanceClient.queryPreInvoiceList(filtersConditionRequest);
    }

    @Override
    public SellerInvoiceQueryOperationResponse queryInvoiceList(SellerInvoiceQueryByConditionRequest sellerInvoiceQueryByConditionRequest) {
        return invoiceMaintenanceClient.queryInvoiceList(sellerInvoiceQueryByConditionRequest);
    }

    public PreviewInvoiceResponse preInvoiceBackFillValid(PreInvoiceBackFillRequest preInvoiceBackFillRequest) {
        // Response.failed yields a Response rather than a PreviewInvoiceResponse. The fail code
        // and the shared message are therefore set directly, giving the same outcome as the other
        // rejecting methods.
        PreviewInvoiceResponse response = new PreviewInvoiceResponse();
        response.setCode(Response.Fail);
        response.setMessage(OPENAPI_NOT_IMPL);
        return response;
    }

    /**
     * Like resendMakeOutRequest, this method and the unlock and make-fail methods after it ignore
     * their request and return the shared failure.
     */
    public Response preInvoiceBackFill(PreInvoiceBackFillRequest preInvoiceBackFillRequest) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }

    public Response unLockPreInovice(OperationUnlockRequest operationUnlockRequest) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }

    public Response makeFailProcess(MakeFailProcessRequest makeFailProcessRequest) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }

    public Response makeFailProcessByPreInvoice(MakeFailPreInvoiceProcessRequest makeFailPreInvoiceProcessRequest) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }

    public Response processMakeOutFail(MakeFailPreInvoiceProcessRequest makeFailPreInvoiceProcessRequest) {
        return Response.failed(OPENAPI_NOT_IMPL);
    }
}
