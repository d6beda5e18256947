/*
 * Consumes email send requests from RabbitMQ, sends each through EmailSender, then stores one
 * detail row and one record row per receiver. onMessage drives the flow. insertMsgRecord builds
 * the entities with the converter, a snowflake id and the base class assembly methods, and
 * saveSendRecord writes them. Any exception in sending or storing is logged with the serial number
 * and the JSON body.
 */
package com.calnelor.monkeyking.rabbitmq;

import cn.hutool.json.JSONUtil;

import com.google.api.client.util.Lists;
import com.rabbitmq.client.Channel;
import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.impl.EmailSender;
import com.calnelor.monkeyking.converter.MsgSendBody2DomainConverter;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.rabbitmq.MessageListener.ReceiverModel;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 邮箱消息发送
 */
@Component
public class EmailMsgListener extends AbstractMqMsgListener<EmailContentBody> {
    @Resource
    EmailSender emailSender;

    private static final Logger log = LoggerFactory.getLogger(EmailMsgListener.class);

    /**
     * Declares a durable queue bound to a durable topic exchange by the email routing key, so
     * messages published with that key arrive here.
     */
    @RabbitListener(
            bindings = @QueueBinding(
                    value = @Queue(value = EMAIL_QUEUE_NAME, durable = "true"),
                    exchange = @Exchange(value = EXCHANGE_NAME, durable = "true", type = "topic"),
                    key = EMAIL_ROUTING_KEY
            ))
    @RabbitHandler
    public void onMessage(@Payload EmailContentBody emailContentBody, @Headers Map<String, Object> headers, Channel channel) {
        try {
            // 发送消息
            MsgContentRes msgContentRes = emailSender.sendMsg(emailContentBody);
            // 记录发送记录主表
            insertMsgRecord(emailContentBody, msgContentRes);
        } catch (Exception e) {
            // The exception is not rethrown, so failures stay inside onMessage. Passing e last
            // lets SLF4J print its stack trace beyond the three placeholders.
            log.error("EmailMsgListener 监听异常：{},消息流水号：{}，消息报文：{}", e.getMessage(), emailContentBody.getSerialNo(), JSONUtil.toJsonStr(emailContentBody), e);
        }

    }

    /**
     * 邮箱发送消息记录插入明细、主表
     * @param requestBody  发送主表
     * @param responsBody 发送响应
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertMsgRecord(EmailContentBody requestBody, MsgContentRes responsBody) {
        // Both lists are sized to the receiver count and gain one entry per receiver. A null
        // receiver list throws here, and an empty one leaves both lists empty.
        List<MsgSendDetail> msgSendDetails = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        List<MsgSendRecord> msgSendRecords = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        for (ReceiverModel receiverModel : requestBody.getReceiverModelList()) {
            // 循环构建明细记录
            MsgSendDetail msgSendDetail = MsgSendBody2DomainConverter.INSTANCES.body2DetailDomain(requestBody, responsBody);
            // 循环构建主表记录
            MsgSendRecord msgSendRecord = MsgSendBody2DomainConverter.INSTANCES.body2MainDomain(requestBody, responsBody);
            // 设置明细消息id
            msgSendDetail.setId(IdGenerator.generateSnowFlakeId());
            // 发送明细消息拼装，异常的接收方也记录明细
            msgSendDetail = assembleDetail(msgSendDetail, receiverModel, "用户不存在邮箱号码");
            // 消息主表拼装
            msgSendRecord = assembleRecord(msgSendRecord, msgSendDetail, receiverModel);
            // Receivers flagged with ERROR are still added, and their record carries sendStatus 0.
            msgSendDetails.add(msgSendDetail);
            msgSendRecords.add(msgSendRecord);
        }
        // The returned count is not used.
        super.saveSendRecord(msgSendDetails, msgSendRecords);
    }

}
