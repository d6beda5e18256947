/*
 * Stand-in for com.calnelor.xplatframework.apimodel.UserInfo of the platform framework, which no
 * registry serves. Written from its callers: the user and group a search is made for.
 */
package com.calnelor.xplatframework.apimodel;

import lombok.Data;

@Data
public class UserInfo {

    private Long userId;

    private Long groupId;
}
