/*
 * Binds the "application" section of Spring configuration into nested holder objects and rebinds
 * it when Apollo reports a change. Each group is a final instance created along with this class,
 * so Spring fills its fields through the Lombok setters rather than replacing the object. Because
 * unknown fields are rejected, a key under "application" with no matching property fails binding.
 * Apollo calls refresh for changed keys with that prefix, which clears the refresh-scoped beans
 * and then logs each change.
 */
package com.calnelor.monkeyking.config;

import com.ctrip.framework.apollo.model.ConfigChangeEvent;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfigChangeListener;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.Getter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

/**
 * Apollo config properties.
 */
@SuppressWarnings("checkstyle:RedundantModifier")
@Component
@ConfigurationProperties(prefix = "application", ignoreUnknownFields = false)
@Validated
@Getter
@RefreshScope
public class ApplicationProperties {

    private static final Logger log = LoggerFactory.getLogger(ApplicationProperties.class);

    private final ApplicationContext applicationContext;

    /**
     * Spring Cloud's refresh scope bean, written with its full name because the class-level
     * annotation with the same simple name is imported.
     */
    private final org.springframework.cloud.context.scope.refresh.RefreshScope refreshScope;

    private final Http http = new Http();

    private final Swagger swagger = new Swagger();

    private final ElapsedTimeLogging elapsedTimeLogging = new ElapsedTimeLogging();

    private final AopLogging aopLogging = new AopLogging();

    private final MsgTemplate msgTemplate = new MsgTemplate();

    private final RabbitmqDecrypt rabbitmqDecrypt = new RabbitmqDecrypt();

    /**
     * @param applicationContext applicationContext
     * @param refreshScope refreshScope
     */
    public ApplicationProperties(ApplicationContext applicationContext,
                                 org.springframework.cloud.context.scope.refresh.RefreshScope refreshScope) {
        this.applicationContext = applicationContext;
        this.refreshScope = refreshScope;
    }

    /**
     * Refreshes all refresh-scoped beans when an "application" key changes in Apollo and logs each change.
     */
    @ApolloConfigChangeListener(interestedKeyPrefixes = "application")
    private void refresh(ConfigChangeEvent changeEvent) {
        // Runs before logging: refresh-scoped beans, this one included, are discarded and rebuilt
        // from the new values on their next access, not at this point.
        refreshScope.refreshAll();
        // Each changed key is looked up in the event twice, once for its old value and once for
        // its new value.
        changeEvent.changedKeys().forEach(key ->
                log.info("Apollo property [{}] refreshed with old value = {} and new value = {}"
                        , key, changeEvent.getChange(key).getOldValue(), changeEvent.getChange(key)
                        .getNewValue()
                ));
    }

    @Data
    public static class Http {

        private final Cache cache = new Cache();

        @Data
        public static class Cache {

            /**
             * The default of 31 days applies only when no value is configured for this key.
             */
            private Long timeToLiveInDays = 31L;

        }
    }

    @Data
    @RefreshScope
    public static class AopLogging {

        /**
         * Primitive booleans stay false when unset, so this feature is off unless it is switched
         * on explicitly.
         */
        private boolean enabled;

        private boolean methodWhitelistMode;

        private List<String> methodWhitelist;

    }

    @Data
    public static class ElapsedTimeLogging {
        private boolean enabled;
        private int slowExecutionThreshold;
    }

    @Data
    public static class Swagger {

        private boolean enabled;

        /**
         * Created eagerly, like the other nested groups, so keys under api and open-api bind into
         * an existing object instead of a null parent.
         */
        private Api api = new Api();

        private OpenApi openApi = new OpenApi();

        private String version;

        private String contactName;

        private String contactEmail;

        private String host;

        @Data
        public static class Api {

            private String title;

            private String description;

        }

        @Data
        public static class OpenApi {

            private String title;

            private String description;

        }

    }

    @Data
    public static class PubSub {

        /**
         * Spring Boot binding fills the array fields below from a comma-separated value or from
         * indexed keys.
         */
        private String userName;

        private String password;

        private String opsAddress;

        private Integer port;

        private String taxwareRequestName;

        private String[] taxwareRequestTags;

        private String ticketTaxAssistantRequestName;

        private String[] ticketTaxAssistantRequestTags;

        private String invoiceInputOutputSyncRequestName;

        private String[] invoiceInputOutputSyncRequestTags;

        /**
         * Each entry under this key becomes one map entry, keyed by the property name segment.
         */
        private Map<String, String> requestNameServiceMap;

        private int threadCount;
    }

    @Data
    public static class HttpClientConnection {

        /**
         * Ints left unset stay 0.
         */
        private int globalRetryCount;
        private int globalReadTimeoutInSeconds;
    }

    @Data
    public static class MsgTemplate {
        /**
         * Both limits stay 0 when not configured.
         */
        private int ossStorageContentLengthThreshold;
        private int maxContentLength;
    }

    @Data
    public static class RabbitmqDecrypt {
        /**
         * Stays false unless set to true.
         */
        private boolean enabled;
    }
}
