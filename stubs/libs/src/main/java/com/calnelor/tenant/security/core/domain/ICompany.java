/*
 * Stand-in for com.calnelor.tenant.security.core.domain.ICompany of the tenant sign-in library,
 * which no registry serves. Written from its callers: the second bound of the company type of a
 * signed-in user, so it is an interface.
 */
package com.calnelor.tenant.security.core.domain;

public interface ICompany {
}
