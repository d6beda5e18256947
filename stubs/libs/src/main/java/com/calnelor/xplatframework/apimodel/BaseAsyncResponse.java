/*
 * Stand-in for com.calnelor.xplatframework.apimodel.BaseAsyncResponse of the platform framework,
 * which no registry serves. No file reads its fields: they pass through as they came.
 */
package com.calnelor.xplatframework.apimodel;

import com.calnelor.xplatframework.model.PassThroughModel;

public class BaseAsyncResponse extends PassThroughModel {
}
