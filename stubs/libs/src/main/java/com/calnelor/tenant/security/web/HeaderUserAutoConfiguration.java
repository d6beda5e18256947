/*
 * Part of the stand-in for the tenant sign-in library (see UserInfoHolder): registers
 * HeaderUserFilter in every servlet web program that has this library on its class path.
 */
package com.calnelor.tenant.security.web;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
@ConditionalOnClass(name = "javax.servlet.Filter")
public class HeaderUserAutoConfiguration {

    @Bean
    public FilterRegistrationBean<HeaderUserFilter> headerUserFilter() {
        FilterRegistrationBean<HeaderUserFilter> registration = new FilterRegistrationBean<>(new HeaderUserFilter());
        registration.setOrder(Ordered.HIGHEST_PRECEDENCE + 10);
        return registration;
    }
}
