/*
 * Boots the Spring application with scheduled tasks and Feign client scanning enabled.
 */
package com.calnelor.monkeyking;

import com.calnelor.monkeyking.utils.ApplicationPropertiesUtils;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
@EnableFeignClients
public class MonkeykingApplication {

    public static void main(String[] args) {
        // Called before run, so whatever it does takes effect before the context starts.
        ApplicationPropertiesUtils.addEnvVariables();
        SpringApplication.run(MonkeykingApplication.class, args);
    }
}
