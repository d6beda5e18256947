package com.calnelor.monkeyking.config;

import java.util.Arrays;
import java.util.List;

/**
 * Application constants.
 */
public final class ApplicationConstants {

    // Spring profile for unit tests.
    public static final String SPRING_PROFILE_UNIT_TEST = "unittest";
    // Spring profile for local runs.
    public static final String SPRING_PROFILE_LOCAL = "local";
    // Spring profile for production.
    public static final String SPRING_PROFILE_PROD = "prod";
    // Property holding the active Spring profiles.
    public static final String SPRING_PROFILES_ACTIVE = "spring.profiles.active";

    // All "main" profiles that are available in this project.
    public static final List<String> AVAILABLE_MAIN_PROFILES = Arrays.asList(
            SPRING_PROFILE_UNIT_TEST,
            SPRING_PROFILE_LOCAL,
            "dev",
            "fat",
            "sit",
            "nft",
            SPRING_PROFILE_PROD
    );

    /**
     * Root package of the application. It matches the prefix used by the repository scan and the
     * controller pointcut.
     */
    public static final String BASE_PACKAGE = "com.calnelor.monkeyking";
}
