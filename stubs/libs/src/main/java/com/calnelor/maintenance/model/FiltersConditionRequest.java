/*
 * Stand-in for com.calnelor.maintenance.model.FiltersConditionRequest of the maintenance model library, which no
 * registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.maintenance.model;

import com.calnelor.xplatframework.model.PassThroughModel;

public class FiltersConditionRequest extends PassThroughModel {
}
