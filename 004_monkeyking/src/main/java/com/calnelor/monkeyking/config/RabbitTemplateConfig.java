/*
 * After injection, registers this bean as the confirm callback and the return callback of the
 * shared RabbitTemplate; both callbacks only log.
 */
package com.calnelor.monkeyking.config;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 为 RabbitTemplate 设置消息确认回调和消息回退回调.
 */

@Configuration
public class RabbitTemplateConfig implements RabbitTemplate.ConfirmCallback, RabbitTemplate.ReturnCallback {


    private static final Logger log = LoggerFactory.getLogger(RabbitTemplateConfig.class);
    @Autowired
    private RabbitTemplate rabbitTemplate;


    @PostConstruct
    public void init() {
        // RabbitTemplate accepts only one confirm callback and one return callback, so setting a
        // different one elsewhere throws IllegalStateException.
        rabbitTemplate.setConfirmCallback(this);
        rabbitTemplate.setReturnCallback(this);
    }

    /**
     * 消息确认
     *
     * @param correlationData
     * @param ack
     * @param cause
     */
    @Override
    public void confirm(CorrelationData correlationData, boolean ack, String cause) {
        log.info("消息是否到达Exchange:{}，消息id:{}", ack, correlationData.getId());
        // A negative ack is also logged at info level, together with the broker's cause text.
        if (!ack) {
            log.info("消息到达Exchange失败原因:{}", cause);
        }
    }

    /**
     * 消息未路由，消息回退！
     *
     * @param message
     * @param replyCode
     * @param replyText
     * @param exchange
     * @param routingKey
     */
    @Override
    public void returnedMessage(Message message, int replyCode, String replyText, String exchange, String routingKey) {
        // The body is decoded with the platform default charset, and replyCode is the value logged
        // under the 消息编号 label.
        log.info("exchange :{},routingKey:{} ,消息编号:{},消息报文:{},", exchange, routingKey, replyCode, new String(message.getBody()));

    }

}
