/*
 * Stand-in for com.calnelor.tenant.security.token.domain.IRole of the tenant sign-in library,
 * which no registry serves. Written from its callers: the bound of the role type of a signed-in user.
 */
package com.calnelor.tenant.security.token.domain;

public interface IRole {
}
