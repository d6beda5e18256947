/*
 * Part of the stand-in for the tenant sign-in library (see UserInfoHolder): instead of checking a
 * token, fills UserInfoHolder from the headers x-user-id, x-user-name, x-tenant-id and
 * x-company-ids (comma separated) and clears it after the request. With neither x-user-id nor
 * x-tenant-id, no user is signed in.
 */
package com.calnelor.tenant.security.web;

import com.calnelor.tenant.security.core.context.UserInfoHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

public class HeaderUserFilter extends OncePerRequestFilter {

    public static final String USER_ID = "x-user-id";
    public static final String USER_NAME = "x-user-name";
    public static final String TENANT_ID = "x-tenant-id";
    public static final String COMPANY_IDS = "x-company-ids";

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        Long userId = toLong(request.getHeader(USER_ID));
        Long tenantId = toLong(request.getHeader(TENANT_ID));
        if (userId != null || tenantId != null) {
            List<HeaderUser.Company> companies = new ArrayList<>();
            String companyIds = request.getHeader(COMPANY_IDS);
            if (companyIds != null) {
                for (String companyId : companyIds.split(",")) {
                    Long id = toLong(companyId);
                    if (id != null) {
                        companies.add(new HeaderUser.Company(id));
                    }
                }
            }
            UserInfoHolder.put(new HeaderUser(userId, request.getHeader(USER_NAME), tenantId, companies));
        }
        try {
            chain.doFilter(request, response);
        } finally {
            UserInfoHolder.clear();
        }
    }

    private static Long toLong(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
