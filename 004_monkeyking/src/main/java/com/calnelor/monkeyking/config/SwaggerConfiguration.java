/*
 * Adds one redirect view controller to Spring MVC. Nothing in this class depends on
 * application.swagger.enabled.
 */
package com.calnelor.monkeyking.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The home page redirects to swagger-ui.html when application.swagger.enabled is true; springfox
 * 3 serves its UI at swagger-ui/index.html, so that path forwards there.
 */
@Configuration
public class SwaggerConfiguration implements WebMvcConfigurer {

    @Override
    public void addViewControllers(ViewControllerRegistry registry) {
        // This is a redirect, not a forward. The browser receives a 3xx and requests the new path
        // itself, so relative links in the UI resolve against that path.
        registry.addRedirectViewController("/swagger-ui.html", "/swagger-ui/index.html");
    }
}
