/*
 * Stand-in for com.calnelor.seller.invoice.client.model.RequestField of the seller invoice
 * service's client library, which no registry serves. Written from its callers: one query
 * condition (field, query type such as range or checkbox, values); its other fields pass through.
 */
package com.calnelor.seller.invoice.client.model;

import com.calnelor.xplatframework.model.PassThroughModel;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RequestField extends PassThroughModel {

    private String fieldName;

    private String virtual;

    private String filedType;

    private String fieldQueryType;

    private List<String> value;
}
