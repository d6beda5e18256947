/*
 * Web server setup: onStartup only writes two log lines, and customize gives Undertow's JSR-356
 * WebSocket support a deployment info object with its own buffer pool.
 */
package com.calnelor.monkeyking.config;

import io.undertow.server.DefaultByteBufferPool;
import io.undertow.websockets.jsr.WebSocketDeploymentInfo;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.embedded.undertow.UndertowServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.context.annotation.Configuration;

/**
 * Configuring the web resources.
 */
@Configuration
public class WebConfigurer implements ServletContextInitializer, WebServerFactoryCustomizer<UndertowServletWebServerFactory> {

    private static final Logger log = LoggerFactory.getLogger(WebConfigurer.class);

    @Override
    public void onStartup(ServletContext servletContext) {
        log.info("Configuring web application");
        log.info("Configured web application");
    }

    @Override
    public void customize(UndertowServletWebServerFactory factory) {
        setWebSocketDeploymentInfo(factory);
    }


    /**
     * support for HTTP-to-WebSocket upgrade processing.
     * @param factory
     */
    private void setWebSocketDeploymentInfo(UndertowServletWebServerFactory factory) {
        // The lambda runs when the factory builds its deployment, so each servlet deployment it
        // creates gets the attribute.
        factory.addDeploymentInfoCustomizers(deploymentInfo -> {
            WebSocketDeploymentInfo webSocketDeploymentInfo = new WebSocketDeploymentInfo();
            // false requests heap rather than direct buffers, each 1024 bytes in size.
            webSocketDeploymentInfo.setBuffers(new DefaultByteBufferPool(false, 1024));
            // Undertow's WebSocket support reads its deployment info from this attribute name, so
            // the name must match exactly.
            deploymentInfo.addServletContextAttribute("io.undertow.websockets.jsr.WebSocketDeploymentInfo",
                webSocketDeploymentInfo);
        });
    }

}
