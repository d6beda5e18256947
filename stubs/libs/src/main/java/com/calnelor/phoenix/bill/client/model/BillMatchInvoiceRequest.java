/*
 * Stand-in for com.calnelor.phoenix.bill.client.model.BillMatchInvoiceRequest of the bill service's client
 * library, which no registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.phoenix.bill.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

public class BillMatchInvoiceRequest extends PassThroughModel {
}
