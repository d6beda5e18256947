/*
 * Stand-in for com.calnelor.seller.invoice.client.model.OutCheckInvoicesByIdsRequest of the seller invoice service's
 * client library, which no registry serves. Written from the open API's converter and invoice
 * service: the invoices to check out by id with the signed-in user; its other fields pass through as they came.
 */
package com.calnelor.seller.invoice.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OutCheckInvoicesByIdsRequest extends PassThroughModel {

    private UserSessionInfo userInfo;
}
