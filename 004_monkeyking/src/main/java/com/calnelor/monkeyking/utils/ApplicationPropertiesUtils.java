/*
 * Reads config/application.yml from the classpath once, when the class loads, into flattened
 * Properties. addEnvVariables then derives two system properties from the active profiles: it
 * takes the first profile listed in ApplicationConstants.AVAILABLE_MAIN_PROFILES and looks up that
 * profile's Apollo config service URL. If the profile property is blank, no main profile matches,
 * or no URL is configured, it returns without changing anything.
 */
package com.calnelor.monkeyking.utils;

import com.calnelor.monkeyking.config.ApplicationConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public final class ApplicationPropertiesUtils {

  private static final Logger log = LoggerFactory.getLogger(ApplicationPropertiesUtils.class);

  /**
   * Declared after log, so log is already set when readApplicationProperties runs during class
   * initialisation.
   */
  private final static Properties APPLICATION_PROPERTIES = readApplicationProperties();

  private static final String PROPERTY_ENV = "env";

  private static final String PROPERTY_CONFIG_SERVICE = "apollo.configService";

  public static void addEnvVariables() {
    final String profile = System.getProperty(ApplicationConstants.SPRING_PROFILES_ACTIVE);
    if (StringUtils.isBlank(profile)) {
      return;
    }
    // Parts are not trimmed, so "dev, test" yields " test", which matches no main profile.
    final List<String> profiles = Arrays.asList(profile.split(","));
    final Optional<String> mainProfile = profiles.stream()
            .filter(p -> ApplicationConstants.AVAILABLE_MAIN_PROFILES.contains(p))
            .findFirst();
    if (!mainProfile.isPresent()) {
      return;
    }
    // For example, profiles "local,dev" with only dev available give the key
    // apollo.config-service.dev.
    final String apolloConfigServiceUrl = APPLICATION_PROPERTIES.getProperty("apollo.config-service.".concat(mainProfile.get()));
    if (StringUtils.isBlank(apolloConfigServiceUrl)) {
      return;
    }

    log.info("Apollo config service URL: {}", apolloConfigServiceUrl);

    // A value already passed as a JVM argument wins and is only logged.
    if (StringUtils.isBlank(System.getProperty(PROPERTY_ENV))) {
      System.setProperty(PROPERTY_ENV, mainProfile.get());
    } else {
      log.info("Using JVM argument [{}: {}]", PROPERTY_ENV, System.getProperty(PROPERTY_ENV));
    }

    if (StringUtils.isBlank(System.getProperty(PROPERTY_CONFIG_SERVICE))) {
      System.setProperty(PROPERTY_CONFIG_SERVICE, apolloConfigServiceUrl);
    } else {
      log.info("Using JVM argument [{}: {}]", PROPERTY_CONFIG_SERVICE, System.getProperty(PROPERTY_CONFIG_SERVICE));
    }
  }

  private static Properties readApplicationProperties() {
    try {
      YamlPropertiesFactoryBean factory = new YamlPropertiesFactoryBean();
      factory.setResources(new Resource[] { new ClassPathResource("config/application.yml") });
      return factory.getObject();
    } catch (Exception e) {
      log.error("Failed to read application.yml: {}", e.getMessage());
      // A missing or unreadable file stops the JVM, so the null below is not returned.
      System.exit(1);
    }
    return null;
  }

}
