/*
 * Boots the Spring Boot application; @EnableFeignClients makes Spring scan this package and its
 * subpackages for Feign client interfaces and register them as beans.
 */
package com.calnelor.phoenix.seller.openapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 销方开放接口启动类
 */
@EnableFeignClients
@SpringBootApplication
public class OpenApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(OpenApiApplication.class, args);
    }
}
