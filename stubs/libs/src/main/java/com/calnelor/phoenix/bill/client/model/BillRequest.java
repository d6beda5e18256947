/*
 * Stand-in for com.calnelor.phoenix.bill.client.model.BillRequest of the bill service's client
 * library, which no registry serves. Written from its callers: the bill filter of a confirmation
 * with the signed-in user; its other fields pass through as they came.
 */
package com.calnelor.phoenix.bill.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BillRequest extends PassThroughModel {

    private UserSessionInfo userInfo;
}
