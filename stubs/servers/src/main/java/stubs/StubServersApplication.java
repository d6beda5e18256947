/*
 * Stand-ins for the outside servers that the programs call (user centre, SMS gateway, SMTP,
 * bill service, seller invoice service, config centre). One Spring Boot program, outside
 * com.calnelor so that no program's component scan picks it up. Start it before the programs.
 */
package stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubServersApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubServersApplication.class, args);
    }
}
