/*
 * Stand-in for com.calnelor.tenant.security.core.domain.IAuthorizedUser of the tenant sign-in
 * library, which no registry serves. Written from its callers: the signed-in user.
 */
package com.calnelor.tenant.security.core.domain;

import com.calnelor.tenant.security.token.domain.IRole;

import java.util.List;

public interface IAuthorizedUser<O extends IOrg & ICompany, R extends IRole> {

    Long getId();

    String getUsername();

    Long getTenantId();

    List<O> getParentCompanies();
}
