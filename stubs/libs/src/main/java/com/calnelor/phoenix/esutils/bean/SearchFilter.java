/*
 * Stand-in for com.calnelor.phoenix.esutils.bean.SearchFilter of the search utility library, which
 * no registry serves. Written from its callers: one search condition; fieldGroupIndex 0 marks a
 * condition on the bill itself, any other a condition on its items. The condition's other fields
 * pass through as they came.
 */
package com.calnelor.phoenix.esutils.bean;

import com.calnelor.xplatframework.model.PassThroughModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SearchFilter extends PassThroughModel {

    private Integer fieldGroupIndex;

    private String fieldName;
}
