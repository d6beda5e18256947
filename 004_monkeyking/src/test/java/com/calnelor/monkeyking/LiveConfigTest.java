/*
 * Starts StubServersApplication in this JVM before the program under test, serving a temporary
 * properties file as Apollo configuration, then edits that file while the program runs and checks
 * that the new value takes effect. The order matters: the config centre must be listening and
 * apollo.config-service set before Spring builds the test context. Output capture lets the test
 * wait for the refresh log line rather than sleep a fixed time.
 */
package com.calnelor.monkeyking;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpStatus;
import stubs.StubServersApplication;

/**
 * Runs the program with Apollo's client on, against the config-centre stand-in started in this JVM
 * on a free port, and changes an application key in the stand-in's file while the program runs.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"apollo.bootstrap.enabled=true", "apollo.cache-dir=target/apollo-cache"})
@ExtendWith(OutputCaptureExtension.class)
class LiveConfigTest {

    // Shared by the startup, the test and the cleanup, hence static.
    private static Path file;

    private static ConfigurableApplicationContext configCentre;

    @Autowired
    private TestRestTemplate rest;

    /** before the program starts, as Apollo's client reads its config-service address then */
    @BeforeAll
    static void startConfigCentre() throws Exception {
        // Starts with swagger disabled, the old value named in the log line checked below.
        file = Files.createTempFile("application", ".properties");
        Files.writeString(file, "application.swagger.enabled=false\n");
        // Port 0 picks a free port; data source, JPA and RabbitMQ auto-configuration are excluded,
        // so the config centre needs none of those services.
        configCentre = new SpringApplicationBuilder(StubServersApplication.class).run("--server.port=0",
                "--configcentre.file=" + file, "--spring.config.location=classpath:application.yml",
                "--springfox.documentation.enabled=false",
                "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration,"
                        + "org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration,"
                        + "org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration");
        // The port actually bound is read back from local.server.port.
        System.setProperty("apollo.config-service",
                "http://localhost:" + configCentre.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stopConfigCentre() throws Exception {
        // Cleared so later test contexts in the same JVM do not reach a closed server.
        System.clearProperty("apollo.config-service");
        configCentre.close();
        Files.delete(file);
    }

    @Test
    void aKeyChangedInTheConfigCentreRefreshesTheApplicationProperties(CapturedOutput output) throws Exception {
        assertThat(rest.getForEntity("/", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);

        Files.writeString(file, "application.swagger.enabled=true\n");
        String change = "Apollo property [application.swagger.enabled] refreshed with old value = false and new value = true";
        // Polls every 100 ms, up to 100 times, so it waits at most about 10 seconds for the
        // refresh.
        for (int i = 0; i < 100 && !output.getOut().contains(change); i++) {
            Thread.sleep(100);
        }
        assertThat(output.getOut()).contains(change);
        // With swagger on, the root is expected to answer 302 and the Swagger UI page to load.
        assertThat(rest.getForEntity("/", String.class).getStatusCode()).isEqualTo(HttpStatus.FOUND);
        assertThat(rest.getForEntity("/swagger-ui/index.html", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
    }
}
