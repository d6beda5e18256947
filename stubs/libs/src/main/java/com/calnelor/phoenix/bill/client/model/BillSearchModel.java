/*
 * Stand-in for com.calnelor.phoenix.bill.client.model.BillSearchModel of the bill service's client
 * library, which no registry serves. Written from its callers: a bill search under a user role
 * (the business bill type's code as text); its other fields pass through as they came.
 */
package com.calnelor.phoenix.bill.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BillSearchModel extends PassThroughModel {

    private String userRole;
}
