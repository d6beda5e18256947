/*
 * Built only when application.rabbitmq-decrypt.enabled is "true". It uses UserUtils to derive the
 * broker username from the access key id and owner id, and the password from the access secret. It
 * writes both onto the injected CachingConnectionFactory and builds a listener container factory
 * that uses the JSON converter declared here.
 */
package com.calnelor.monkeyking.config;

import com.alibaba.mq.amqp.utils.UserUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.springframework.amqp.rabbit.config.SimpleRabbitListenerContainerFactory;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.listener.RabbitListenerContainerFactory;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(prefix = "application.rabbitmq-decrypt", value = "enabled", havingValue = "true")
public class RabbitMqConnectionConfiguration {

    @Value("${rabbit.access-secret}")
    private String accessKeySecret;
    @Value("${rabbit.access-key}")
    private String accessKeyId;
    /**
     * Must convert to a long, or binding the property fails at startup.
     */
    @Value("${rabbit.owner-id}")
    private long resourceOwnerId;

    @Bean
    public MessageConverter jsonMessageConverter() {
        return new Jackson2JsonMessageConverter();
    }

    @Bean
    public RabbitListenerContainerFactory<?> rabbitListenerContainerFactory(MessageConverter jsonMessageConverter, CachingConnectionFactory connectionFactory) {

        String userName = UserUtils.getUserName(accessKeyId, resourceOwnerId);

        // These setters change the injected factory bean itself, so any other user of that same
        // bean connects with the derived credentials too.
        connectionFactory.setUsername(userName);
        connectionFactory.setPassword(getPassword());

        SimpleRabbitListenerContainerFactory factory = new SimpleRabbitListenerContainerFactory();
        factory.setConnectionFactory(connectionFactory);
        factory.setMessageConverter(jsonMessageConverter);
        // Each listener container starts with one consumer and may grow to ten.
        factory.setConcurrentConsumers(1);
        factory.setMaxConcurrentConsumers(10);
        return factory;
    }


    /**
     * The checked crypto exceptions are wrapped so that creating the listener factory bean fails
     * instead of continuing without a password.
     */
    private String getPassword() {
        try {
            return UserUtils.getPassord(accessKeySecret);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
