/*
 * Stand-in for com.calnelor.xplatsecurity.domain.UserSessionInfo of the platform's sign-in library,
 * which no registry serves. Written from its callers: the signed-in user's id and group (tenant).
 */
package com.calnelor.xplatsecurity.domain;

import lombok.Data;

@Data
public class UserSessionInfo {

    private Long sysUserId;

    private Long groupId;
}
