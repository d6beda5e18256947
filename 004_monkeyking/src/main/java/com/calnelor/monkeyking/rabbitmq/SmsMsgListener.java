package com.calnelor.monkeyking.rabbitmq;

import cn.hutool.json.JSONUtil;

import com.google.api.client.util.Lists;
import com.rabbitmq.client.Channel;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.component.sender.impl.SmsSender;
import com.calnelor.monkeyking.converter.MsgSendBody2DomainConverter;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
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

/**
 * 短信服务消费
 *
 */
@Component
public class SmsMsgListener extends AbstractMqMsgListener<SmsContentBody> {

    private static final Logger log = LoggerFactory.getLogger(SmsMsgListener.class);

    @Resource
    private SmsSender smsSender;

    /**
     * <h3>短信服务消息监听</h3>
     * @param smsContentBody
     * @param headers
     * @param channel
     */
    @RabbitListener(bindings = @QueueBinding(value = @Queue(value = SMS_QUEUE_NAME, durable = "true"),
            exchange = @Exchange(value = EXCHANGE_NAME, durable = "true", type = "topic"),
            key = SMS_ROUTING_KEY))
    @RabbitHandler
    public void onMessage(@Payload SmsContentBody smsContentBody, @Headers Map<String, Object> headers, Channel channel) {
        try {
            //调用消息服务，并返回相关结果
            MsgContentRes msgContentRes = smsSender.sendMsg(smsContentBody);
            //写库
            insertMsgRecord(smsContentBody, msgContentRes);
        } catch (Exception e) {
            log.error("SmsMsgListener 监听异常：{},消息流水号：{}，消息报文：{}", e.getMessage(), smsContentBody.getSerialNo(), JSONUtil.toJsonStr(smsContentBody), e);
        }
    }

    /**
     * 写入短信发送记录
     *
     * @param requestBody
     * @param responsBody
     */
    @Override
    public void insertMsgRecord(SmsContentBody requestBody, MsgContentRes responsBody) {
        List<MsgSendDetail> msgSendDetails = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        List<MsgSendRecord> msgSendRecords = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        //存放短信
        for (MessageListener.ReceiverModel receiverModel : requestBody.getReceiverModelList()) {
            //获取MsgSendDetail对象
            MsgSendDetail msgSendDetail = MsgSendBody2DomainConverter.INSTANCES.body2DetailDomain(requestBody, responsBody);
            //获取MsgSendRecord对象
            MsgSendRecord msgSendRecord = MsgSendBody2DomainConverter.INSTANCES.body2MainDomain(requestBody, responsBody);
            msgSendDetail.setId(IdGenerator.generateSnowFlakeId());
            //封装发送明细及记录
            msgSendDetail = assembleDetail(msgSendDetail, receiverModel, "用户不存在手机号码");
            msgSendRecord = assembleRecord(msgSendRecord, msgSendDetail, receiverModel);
            msgSendDetails.add(msgSendDetail);
            msgSendRecords.add(msgSendRecord);
        }

        //保存发送短信记录
        super.saveSendRecord(msgSendDetails, msgSendRecords);
    }

}
