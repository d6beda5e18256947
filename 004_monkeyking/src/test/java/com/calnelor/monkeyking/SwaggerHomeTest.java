/*
 * Starts the server with swagger enabled. It checks that the root path redirects to
 * /swagger-ui.html, that following the next redirect reaches a page containing "Swagger UI", and
 * that /v3/api-docs lists the intranet-ip endpoint.
 */
package com.calnelor.monkeyking;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "application.swagger.enabled=true")
class SwaggerHomeTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void homeRedirectsToASwaggerUiThatLoads() {
        URI location = follow("/");
        assertThat(location.getPath()).isEqualTo("/swagger-ui.html");
        // swagger-ui.html redirects once more, to the page actually served.
        location = follow(location.getPath());

        ResponseEntity<String> page = rest.getForEntity(location.getPath(), String.class);
        assertThat(page.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(page.getBody()).contains("Swagger UI");
        assertThat(rest.getForObject("/v3/api-docs", String.class)).contains("/system/intranet-ip");
    }

    /**
     * Makes one request, requires a 302 and returns its Location without following it.
     */
    private URI follow(String path) {
        ResponseEntity<String> answer = rest.getForEntity(path, String.class);
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.FOUND);
        return answer.getHeaders().getLocation();
    }
}
