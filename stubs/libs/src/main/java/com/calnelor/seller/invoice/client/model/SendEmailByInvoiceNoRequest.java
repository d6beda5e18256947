/*
 * Stand-in for com.calnelor.seller.invoice.client.model.SendEmailByInvoiceNoRequest of the seller invoice service's
 * client library, which no registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.seller.invoice.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

public class SendEmailByInvoiceNoRequest extends PassThroughModel {
}
