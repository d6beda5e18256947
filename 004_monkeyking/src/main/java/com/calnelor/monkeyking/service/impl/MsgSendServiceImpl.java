/*
 * Builds a group message body from the request DTO and stamps it with a fresh serial number, the
 * sender app and the supplied templates. It then publishes the body to the message exchange under
 * the group routing key. The serial number is wrapped in Result.ok as soon as the publish call
 * returns, before any consumer has handled the message.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.component.sender.body.GroupMsgConentBody;
import com.calnelor.monkeyking.converter.MsgSendDTO2BodyConverter;
import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.rabbitmq.AbstractMqMsgListener;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.service.IMsgSendService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Service;

/**
 * 消息组发送: 组装组消息体投递到组消息队列, 由 MessageListener 按模板分发到各渠道.
 */
@Service
public class MsgSendServiceImpl implements IMsgSendService {

    private static final Logger log = LoggerFactory.getLogger(MsgSendServiceImpl.class);

    private final RabbitTemplate rabbitTemplate;

    public MsgSendServiceImpl(RabbitTemplate rabbitTemplate) {
        this.rabbitTemplate = rabbitTemplate;
    }

    @Override
    public Result<String> sendMsgGroup(Long tenantId, String msgGroupCode, String appId, MsgSendDTO dto,
                                       List<MessageListener.MessageTmplate> messageTmplates) {
        GroupMsgConentBody groupMsgConentBody = MsgSendDTO2BodyConverter.INSTANCES.dto2Body(dto);
        // The same id is both the body's serial number and the publish's correlation data, which
        // ties broker confirms to the value returned to the caller.
        String serialNo = String.valueOf(IdGenerator.generateSnowFlakeId());
        groupMsgConentBody.setSerialNo(serialNo);
        groupMsgConentBody.setSenderAppId(appId);
        // Templates arrive ready-made; this method does not look them up or check them.
        groupMsgConentBody.setMessageTmplates(messageTmplates);
        log.info("sendMsgGroup groupCode:{}, serialNo:{}", msgGroupCode, serialNo);
        rabbitTemplate.convertAndSend(AbstractMqMsgListener.EXCHANGE_NAME, AbstractMqMsgListener.GROUP_ROUTING_KEY,
                groupMsgConentBody, new CorrelationData(serialNo));
        return Result.ok(serialNo);
    }
}
