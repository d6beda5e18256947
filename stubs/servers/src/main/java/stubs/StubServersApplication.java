/*
 * Stand-ins for the outside servers that the programs call (user centre, SMS gateway, SMTP,
 * bill service, seller invoice service, config centre). One Spring Boot program, outside
 * com.calnelor so that no program's component scan picks it up. Start it before the programs.
 */
package stubs;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class StubServersApplication {

    public static void main(String[] args) {
        // the SMTP stand-in (stubs.smtp) listens only when its port is set: 3025 unless given otherwise
        new SpringApplicationBuilder(StubServersApplication.class).properties("stubs.smtp.port=3025").run(args);
    }
}
