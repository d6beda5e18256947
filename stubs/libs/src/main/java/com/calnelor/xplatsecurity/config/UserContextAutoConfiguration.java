/*
 * Stand-in for the sign-in of the platform's sign-in library, which no registry serves. A plain
 * stand-in with no token check: in a servlet web program it provides the ContextHolder<UserContext>
 * bean and a filter that fills it for each request from the headers X-User-Id and X-Group-Id
 * (numbers). A request without X-User-Id has no context (the holder gives null).
 */
package com.calnelor.xplatsecurity.config;

import com.calnelor.xplatsecurity.domain.ContextHolder;
import com.calnelor.xplatsecurity.domain.UserContext;
import com.calnelor.xplatsecurity.domain.UserSessionInfo;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.web.filter.OncePerRequestFilter;

@AutoConfiguration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class UserContextAutoConfiguration {

    public static final String USER_ID_HEADER = "X-User-Id";
    public static final String GROUP_ID_HEADER = "X-Group-Id";

    @Bean
    @ConditionalOnMissingBean
    public ContextHolder<UserContext> userContextHolder() {
        return new ContextHolder<>();
    }

    @Bean
    public FilterRegistrationBean<OncePerRequestFilter> userContextFilter(ContextHolder<UserContext> holder) {
        return new FilterRegistrationBean<>(new OncePerRequestFilter() {
            @Override
            protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                    throws ServletException, IOException {
                String userId = request.getHeader(USER_ID_HEADER);
                if (userId != null) {
                    UserSessionInfo info = new UserSessionInfo();
                    info.setSysUserId(Long.valueOf(userId));
                    String groupId = request.getHeader(GROUP_ID_HEADER);
                    info.setGroupId(groupId == null ? null : Long.valueOf(groupId));
                    UserContext context = new UserContext();
                    context.setUserSessionInfo(info);
                    holder.set(context);
                }
                try {
                    chain.doFilter(request, response);
                } finally {
                    holder.clear();
                }
            }
        });
    }
}
