/*
 * Boots the program with MockMvc and points its bill-service and seller-invoice-service discovery
 * entries at one server started from StubServersApplication in the same JVM. Subclasses send
 * requests through post, which runs them in-process, so the program itself needs no port.
 */
package com.calnelor.phoenix.seller.openapi;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import stubs.StubServersApplication;


/**
 * Runs the program against the stand-in servers, started in this JVM on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class OpenApiTestBase {

    /**
     * Static so the server started for the first test class is reused by later ones in this JVM;
     * nothing here closes it.
     */
    private static ConfigurableApplicationContext stubs;

    @Autowired
    MockMvc mvc;

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        if (stubs == null) {
            stubs = new SpringApplicationBuilder(StubServersApplication.class).run("--server.port=0");
        }
        // Port 0 lets the server take a free port, and local.server.port holds the one it got once
        // run has returned.
        String uri = "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port");
        registry.add("spring.cloud.discovery.client.simple.instances.phoenix-bill-service[0].uri", () -> uri);
        registry.add("spring.cloud.discovery.client.simple.instances.phoenix-seller-invoice-service[0].uri", () -> uri);
    }

    ResultActions post(String path, String json, String... headers) throws Exception {
        var request = MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json);
        // headers must come in name, value pairs, e.g. "X-User-Id", "7"; an odd count makes
        // headers[i + 1] run past the end.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return mvc.perform(request);
    }
}
