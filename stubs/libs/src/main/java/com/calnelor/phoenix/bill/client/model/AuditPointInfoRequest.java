/*
 * Stand-in for com.calnelor.phoenix.bill.client.model.AuditPointInfoRequest of the bill service's client
 * library, which no registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.phoenix.bill.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

public class AuditPointInfoRequest extends PassThroughModel {
}
