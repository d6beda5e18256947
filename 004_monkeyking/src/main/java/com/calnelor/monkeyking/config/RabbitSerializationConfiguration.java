/*
 * Supplies the AMQP message converter when application.rabbitmq-decrypt.enabled is false or
 * absent, since matchIfMissing covers the absent case. SimpleMessageConverter writes Serializable
 * bodies with Java serialisation and reads them back. The allowed patterns restrict which classes
 * it will deserialise.
 */
package com.calnelor.monkeyking.config;

import java.util.List;

import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.amqp.support.converter.SimpleMessageConverter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Active while application.rabbitmq-decrypt.enabled is false: the message bodies travel as
 * Java-serialised objects, and only the classes matching
 * rabbit.allowed-list-patterns (comma separated) are deserialised.
 */
@Configuration
@ConditionalOnProperty(prefix = "application.rabbitmq-decrypt", value = "enabled", havingValue = "false", matchIfMissing = true)
public class RabbitSerializationConfiguration {

    @Bean
    public MessageConverter serializedMessageConverter(
            @Value("${rabbit.allowed-list-patterns}") List<String> allowedListPatterns) {
        SimpleMessageConverter converter = new SimpleMessageConverter();
        converter.setAllowedListPatterns(allowedListPatterns);
        return converter;
    }
}
