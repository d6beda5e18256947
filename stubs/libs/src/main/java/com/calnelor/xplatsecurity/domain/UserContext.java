/*
 * Stand-in for com.calnelor.xplatsecurity.domain.UserContext of the platform's sign-in library,
 * which no registry serves. Written from its callers: the sign-in context of one request.
 */
package com.calnelor.xplatsecurity.domain;

import lombok.Data;

@Data
public class UserContext {

    private UserSessionInfo userSessionInfo;
}
