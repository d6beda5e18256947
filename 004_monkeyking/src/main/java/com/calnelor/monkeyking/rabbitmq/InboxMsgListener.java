package com.calnelor.monkeyking.rabbitmq;

import cn.hutool.json.JSONUtil;

import com.google.common.collect.Lists;
import com.rabbitmq.client.Channel;
import com.calnelor.monkeyking.client.UserQueryClient;
import com.calnelor.monkeyking.component.InboxCacheComponent;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.impl.InboxSender;
import com.calnelor.monkeyking.converter.MsgSendBody2DomainConverter;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.service.impl.MsgInboxServiceImpl;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

/**
 * 站内信服务消费
 *
 */
@Component
public class InboxMsgListener extends AbstractMqMsgListener<InboxContentBody> {

    private static final Logger log = LoggerFactory.getLogger(InboxMsgListener.class);

    @Resource
    InboxSender inboxSender;

    @Autowired
    UserQueryClient userQueryClient;

    @Autowired
    InboxCacheComponent inboxCacheComponent;

    @Autowired
    private MsgInboxServiceImpl msgInboxService;

    /**
     * <h3>站内信消息监听</h3>
     * @param inboxContentBody
     * @param headers
     * @param channel
     */
    @RabbitListener(bindings = @QueueBinding(value = @Queue(value = INBOX_QUEUE_NAME, durable = "true"),
            exchange = @Exchange(value = EXCHANGE_NAME, durable = "true", type = "topic"),
            key = INBOX_ROUTING_KEY))
    @RabbitHandler
    public void onMessage(@Payload InboxContentBody inboxContentBody, @Headers Map<String, Object> headers, Channel channel) {
        try {
            //调用消息服务，并返回相关结果
            MsgContentRes msgContentRes = inboxSender.sendMsg(inboxContentBody);
            //写库
            insertMsgRecord(inboxContentBody, msgContentRes);
        } catch (Exception e) {
            log.error("InboxMsgListener 监听异常：{},消息流水号：{}，消息报文：{}", e.getMessage(), inboxContentBody.getSerialNo(), JSONUtil.toJsonStr(inboxContentBody), e);
        }
    }

    /**
     * 写入站内信发送记录
     *
     * @param requestBody
     * @param responsBody
     */
    @Override
    public void insertMsgRecord(InboxContentBody requestBody, MsgContentRes responsBody) {

        //查询接收用户信息
        requestBody.setReceiverModelList(getUsersContact(requestBody.getDirct(),requestBody.getReceiverModelList()));

        //点击跳转url
        String url = ObjectCheckAndExcuteUtils.docheckAndExcute(requestBody.getExtendParam(),
                x->Objects.nonNull(x)&&x.containsKey("url"),
                x->x.get("url"),x->"");

        //参数转换为JSON字符串
        String extendParam = ObjectCheckAndExcuteUtils.docheckAndExcute(requestBody.getExtendParam(),
                x->Objects.isNull(x),
                x->"",x->JSONUtil.toJsonStr(x));

        List<MsgSendDetail> msgSendDetails = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        List<MsgSendRecord> msgSendRecords = Lists.newArrayListWithCapacity(requestBody.getReceiverModelList().size());
        for (MessageListener.ReceiverModel receiverModel : requestBody.getReceiverModelList()) {
            //获取MsgSendDetail对象
            MsgSendDetail msgSendDetail = MsgSendBody2DomainConverter.INSTANCES.body2DetailDomain(requestBody, responsBody);
            //获取MsgSendRecord对象
            MsgSendRecord msgSendRecord = MsgSendBody2DomainConverter.INSTANCES.body2MainDomain(requestBody, responsBody);
            msgSendDetail.setId(IdGenerator.generateSnowFlakeId());
            //封装发送明细及记录
            msgSendDetail = assembleInboxDetail(msgSendDetail, receiverModel);
            msgSendRecord = assembleRecord(msgSendRecord, msgSendDetail, receiverModel);
            msgSendRecord.setUrl(url);
            msgSendRecord.setMsgExtendParam(extendParam);
            msgSendDetails.add(msgSendDetail);
            msgSendRecords.add(msgSendRecord);
        }

        //保存发送记录
        Integer res = super.saveSendRecord(msgSendDetails, msgSendRecords);
        if(res == 0){
            return;
        }

        //更新未读数+最近消息ID.
        Map<String,String> batchUpdate = new HashMap<>(msgSendRecords.size()*2);
        msgSendRecords.forEach(msgSendRecord->{
            if(msgSendRecord.getSendStatus().compareTo(1)!=0){
                return;
            }
            String unreadNumKey = InboxCacheComponent.generateKey(msgSendRecord.getReceiverUserId(),msgSendRecord.getReceiverAppId(),MsgInboxServiceImpl.UNREAD_NUM_PREFIX);
            //1.查询所有消息全部应用的未读数key
            String allAppidsUnreadNumKey = InboxCacheComponent.generateKey(msgSendRecord.getReceiverUserId(),"", MsgInboxServiceImpl.UNREAD_NUM_PREFIX);
            List<String> allAppsUnreadNum = inboxCacheComponent.batchGetValueByKey(Lists.newArrayList(allAppidsUnreadNumKey));

            // 缓存中不存在未读消息数信息则初始化用户缓存
            ObjectCheckAndExcuteUtils.docheckAndExcute(allAppsUnreadNum, x -> CollectionUtils.isEmpty(x),
                    x -> {
                        // 初始化用户消息缓存
                        msgInboxService.initUserCache(msgSendRecord.getReceiverUserId());
                        return x;
                    },
                    x -> {
                        //指定appid未读数+1
                        inboxCacheComponent.updateInboxUnreadNum(unreadNumKey, 1L);
                        //全部未读数+1
                        inboxCacheComponent.updateInboxUnreadNum(allAppidsUnreadNumKey, 1L);
                        //更新最近消息ID
                        String appKey = InboxCacheComponent.generateKey(msgSendRecord.getReceiverUserId(),msgSendRecord.getReceiverAppId(),MsgInboxServiceImpl.LAST_MSG_ID_PREFIX);
                        String allAppsKey = InboxCacheComponent.generateKey(msgSendRecord.getReceiverUserId(),"",MsgInboxServiceImpl.LAST_MSG_ID_PREFIX);
                        batchUpdate.put(appKey,String.valueOf(msgSendRecord.getId()));
                        batchUpdate.put(allAppsKey,String.valueOf(msgSendRecord.getId()));
                        return x;
                    });

        });
        inboxCacheComponent.batchUpdate(batchUpdate);
    }

    private List<MessageListener.ReceiverModel> getUsersContact(Boolean dirct, List<MessageListener.ReceiverModel> receiverModelList) {
        //判断是否需要查询mk服务
        if(!dirct){
            return receiverModelList;
        }

        List<Long> userIds = receiverModelList.stream().map(receiverModel -> {
            return receiverModel.getUserId();
        }).collect(Collectors.toList());
        List<MessageListener.UserDTOExtends> userDtoList = MessageListener.getUsersContact(userIds, userQueryClient);
        return userDtoList.stream().map(userDTOExtends -> {
            return new MessageListener.ReceiverModel(userDTOExtends.getId(),
                    userDTOExtends.getTenantId(),
                    userDTOExtends.getUserName(),
                    userDTOExtends.isExist());
        }).collect(Collectors.toList());

    }
}
