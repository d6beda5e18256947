/*
 * Boots the Spring application with mapper scanning over three mapper packages. It also registers
 * a MyBatis-Plus interceptor whose pagination inner interceptor turns page requests into a count
 * plus a limited select.
 */
package com.calnelor;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the generated CRUD service: the helpcenter, monkeyking and ultramanfortest controllers.
 */
@SpringBootApplication
@MapperScan({"com.calnelor.helpcenter.mapper", "com.calnelor.monkeyking.mapper", "com.calnelor.ultramanfortest.mapper"})
public class CalnelorApplication {

    public static void main(String[] args) {
        SpringApplication.run(CalnelorApplication.class, args);
    }

    /**
     * Lets IService.page(..) run a count and a limited select instead of reading every row.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MARIADB type sets the limit syntax the pagination interceptor writes.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
