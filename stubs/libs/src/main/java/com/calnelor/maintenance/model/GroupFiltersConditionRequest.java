/*
 * Stand-in for com.calnelor.maintenance.model.GroupFiltersConditionRequest of the maintenance model library, which no
 * registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.maintenance.model;

import com.calnelor.xplatframework.model.PassThroughModel;

public class GroupFiltersConditionRequest extends PassThroughModel {
}
