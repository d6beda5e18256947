/*
 * Stand-in for com.calnelor.seller.invoice.client.model.SellerInvoiceQueryByConditionRequest of the seller invoice
 * service's client library, which no registry serves. Written from its callers: groups of query
 * conditions; its other fields pass through as they came.
 */
package com.calnelor.seller.invoice.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SellerInvoiceQueryByConditionRequest extends PassThroughModel {

    private List<List<RequestField>> groups;
}
