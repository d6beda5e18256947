/*
 * Part of the stand-in for the tenant sign-in library (see UserInfoHolder): the signed-in user as
 * read from the request headers by HeaderUserFilter.
 */
package com.calnelor.tenant.security.web;

import com.calnelor.tenant.security.core.domain.IAuthorizedUser;
import com.calnelor.tenant.security.core.domain.ICompany;
import com.calnelor.tenant.security.core.domain.IOrg;
import com.calnelor.tenant.security.token.domain.IRole;

import java.util.List;

public class HeaderUser implements IAuthorizedUser<HeaderUser.Company, IRole> {

    private final Long id;
    private final String username;
    private final Long tenantId;
    private final List<Company> parentCompanies;

    public HeaderUser(Long id, String username, Long tenantId, List<Company> parentCompanies) {
        this.id = id;
        this.username = username;
        this.tenantId = tenantId;
        this.parentCompanies = parentCompanies;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public Long getTenantId() {
        return tenantId;
    }

    @Override
    public List<Company> getParentCompanies() {
        return parentCompanies;
    }

    /**
     * A company of the user; callers join it into keys as text, so it reads as its id.
     */
    public static class Company implements IOrg, ICompany {

        private final Long id;

        public Company(Long id) {
            this.id = id;
        }

        public Long getId() {
            return id;
        }

        @Override
        public String toString() {
            return String.valueOf(id);
        }
    }
}
