/*
 * Enables Spring Data JPA repositories found under the repository package and annotation-driven
 * transaction management; it declares no beans itself.
 */
package com.calnelor.monkeyking.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableJpaRepositories("com.calnelor.monkeyking.repository")
@EnableTransactionManagement
public class DatabaseConfiguration {

}
