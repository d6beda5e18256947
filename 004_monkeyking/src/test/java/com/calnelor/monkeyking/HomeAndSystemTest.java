/*
 * Smoke tests for three small endpoints: the home page text, the MySQL dump rewriter that writes
 * its output under the user's home folder, and the two address endpoints, whose answers are
 * compared with NetworkUtils' constants.
 */
package com.calnelor.monkeyking;

import com.calnelor.monkeyking.utils.NetworkUtils;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class HomeAndSystemTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void homePageNamesTheApplication() {
        assertThat(rest.getForObject("/", String.class)).isEqualTo("monkeyking Home Page");
    }

    @Test
    void processFormatWritesTheRewrittenDumpToTheHomeFolder(@TempDir Path home) throws Exception {
        // user.home is JVM-wide, so it is pointed at the temporary folder only for this test and
        // restored in finally for the other tests that share the JVM.
        String oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
            // One line in which the empty fields should become null and the datetime should be
            // quoted, as asserted below.
            body.add("file", new ByteArrayResource("insert into t values (1,,,2020-01-02 03:04:05,x)\n"
                    .getBytes(StandardCharsets.UTF_8)) {
                // ByteArrayResource gives no filename by default, and without one the multipart
                // part is not sent as a file upload.
                @Override
                public String getFilename() {
                    return "dump.sql";
                }
            });
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.MULTIPART_FORM_DATA);
            ResponseEntity<String> answer = rest.postForEntity("/api/mysql/process-format", new HttpEntity<>(body, headers), String.class);

            assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
            // The endpoint writes out-sql.txt into the redirected home folder; the expected line
            // shows both rewrites, ",," turned into null and the timestamp put in quotes.
            assertThat(Files.readAllLines(home.resolve("out-sql.txt")))
                    .contains("insert into t values (1,null,null,'2020-01-02 03:04:05',x)");
        } finally {
            System.setProperty("user.home", oldHome);
        }
    }

    @Test
    void systemAnswersAddressesOfThisMachine() {
        // Each answer must be non-blank and equal to the value NetworkUtils holds as a constant.
        assertThat(rest.getForObject("/system/internet-ip", String.class)).isNotBlank().isEqualTo(NetworkUtils.INTERNET_IP);
        assertThat(rest.getForObject("/system/intranet-ip", String.class)).isNotBlank().isEqualTo(NetworkUtils.INTRANET_IP);
    }
}
