/*
 * Stand-in for com.calnelor.tenant.security.core.domain.IOrg of the tenant sign-in library, which
 * no registry serves. Written from its callers: a bound of the company type of a signed-in user.
 */
package com.calnelor.tenant.security.core.domain;

public interface IOrg {
}
