/*
 * Turns a legacy message request into an in-box body and publishes it to the message exchange
 * under the in-box routing key. It returns a fresh serial number at once. Delivery to recipients
 * happens later, in the queue consumer, so the returned value means only that the publish call did
 * not throw.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.converter.MsgSendDTO2BodyConverter;
import com.calnelor.monkeyking.dto.old.MessageInfo;
import com.calnelor.monkeyking.rabbitmq.AbstractMqMsgListener;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.service.IMsgSendDirctService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Service;

/**
 * 站内信直接发送(v1): 消息体投递到站内信队列, 接收人由 InboxMsgListener 向用户中心查询.
 */
@Service
public class MsgSendDirctServiceImpl implements IMsgSendDirctService {

    private static final Logger log = LoggerFactory.getLogger(MsgSendDirctServiceImpl.class);

    private final RabbitTemplate rabbitTemplate;

    public MsgSendDirctServiceImpl(RabbitTemplate rabbitTemplate) {
        this.rabbitTemplate = rabbitTemplate;
    }

    @Override
    public String sendMsg(Long appId, Long tenantId, MessageInfo msgParam) {
        InboxContentBody inboxContentBody = MsgSendDTO2BodyConverter.INSTANCES.messageInfo2InboxConentBody(msgParam);
        // One snowflake id serves as the body's serial number, the publisher correlation id and
        // the return value, so broker confirms and logs line up with what the caller received.
        String serialNo = String.valueOf(IdGenerator.generateSnowFlakeId());
        inboxContentBody.setSerialNo(serialNo);
        inboxContentBody.setSenderAppId(String.valueOf(appId));
        // Sender and receiver app are both the calling app.
        inboxContentBody.setReceiverAppId(String.valueOf(appId));
        // Each receiver id becomes one ReceiverModel under the given tenant. An empty id list
        // still publishes a body, just with no receivers.
        inboxContentBody.setReceiverModelList(msgParam.getReceiverIds().stream()
                .map(userId -> new MessageListener.ReceiverModel(userId, tenantId, "", true))
                .collect(Collectors.toList()));
        log.info("sendMsg appId:{}, serialNo:{}", appId, serialNo);
        rabbitTemplate.convertAndSend(AbstractMqMsgListener.EXCHANGE_NAME, AbstractMqMsgListener.INBOX_ROUTING_KEY,
                inboxContentBody, new CorrelationData(serialNo));
        return serialNo;
    }
}
