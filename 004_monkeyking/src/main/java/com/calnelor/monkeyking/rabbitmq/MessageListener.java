/*
 * Consumes group messages from a topic-bound queue and fans each one out into separate inbox,
 * email and SMS messages. For each template in the payload, the template's send channel code
 * selects a MsgDistributeEnum constant, whose stored functions build the receiver list and the
 * channel-specific body. Receivers come from up to three sources: contacts fetched by
 * getUsersContact for the payload's user ids, and the raw phone numbers and email addresses
 * carried in the payload. Each assembled body is published through RabbitTemplate to the exchange
 * and routing key stored on that constant, with a correlation id built from the serial number and
 * channel.
 */
package com.calnelor.monkeyking.rabbitmq;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONUtil;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.rabbitmq.client.Channel;
import com.calnelor.domain.user.UserDto;
import com.calnelor.monkeyking.client.UserQueryClient;
import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.GroupMsgConentBody;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentBody;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.component.sender.impl.EmailSender;
import com.calnelor.monkeyking.component.sender.impl.InboxSender;
import com.calnelor.monkeyking.component.sender.impl.SmsSender;
import com.calnelor.monkeyking.converter.MsgSendDTO2BodyConverter;
import com.calnelor.monkeyking.service.MsgGroupItemService;
import com.calnelor.monkeyking.utils.BaseEnum;
import com.calnelor.monkeyking.utils.SummaryExtractUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

@Component
public class MessageListener {

    private static final Logger log = LoggerFactory.getLogger(MessageListener.class);

    /**
     * Called once per incoming message by getUsersContact to turn user ids into names, phones and
     * emails.
     */
    @Autowired
    UserQueryClient userQueryClient;
    @Autowired
    MsgGroupItemService msgGroupItemService;

    @Autowired
    InboxSender inboxSender;
    @Autowired
    EmailSender emailSender;
    @Autowired
    SmsSender smsSender;

    /**
     * Publishes each assembled channel body, passing the correlation data built in onMessage.
     */
    @Resource
    private RabbitTemplate rabbitTemplate;


    /**
     * Inbox receivers use the user name; needSend is taken only to share the signature and is not
     * consulted, so every non-null user with a positive id is kept, including users marked not
     * existing, whose name is empty.
     */
    private static BiFunction<List<UserDTOExtends>, Boolean, List<ReceiverModel>> assembleReceiverModelByUserDto =
            (x, needSend) -> x.stream().filter(userDto -> userDto != null && userDto.getId() > 0)
                    .map(userDto -> new ReceiverModel(userDto.getId(), userDto.getTenantId(), userDto.getUserName(),userDto.isExist()))
                    .collect(Collectors.toList());
    /**
     * needSend is the payload's getNeedParseUserId value; when it is false the filter drops every
     * user, so three user ids with needSend false give an empty list and only payload phones can
     * remain.
     */
    private static BiFunction<List<UserDTOExtends>, Boolean, List<ReceiverModel>> assembleSmsReceiverModelByUserDto =
            (x, needSend) -> x.stream().filter(userDto -> userDto != null && userDto.getId() > 0 && (needSend))
                    .map(userDto -> new ReceiverModel(userDto.getId(), userDto.getTenantId(), userDto.getUserPhone(),userDto.isExist()))
                    .collect(Collectors.toList());
    /**
     * A user the user service did not return keeps its requested id, so it passes the id filter
     * with an empty address and exist false.
     */
    private static BiFunction<List<UserDTOExtends>, Boolean, List<ReceiverModel>> assembleEmailReceiverModelByUserDto =
            (x, needSend) -> x.stream().filter(userDto -> userDto != null && userDto.getId() > 0 && (needSend))
                    .map(userDto -> new ReceiverModel(userDto.getId(), userDto.getTenantId(), userDto.getEmail(),userDto.isExist()))
                    .collect(Collectors.toList());
    /**
     * Raw phone numbers become receivers with userId and tenantId 0 and exist true; null and empty
     * strings are dropped.
     */
    private static Function<List<String>, List<ReceiverModel>> assembleSmsReceiverModelByPhones =
            (x) -> x.stream().filter(phone -> !StringUtils.isEmpty(phone))
                    .map(phone -> new ReceiverModel(0L, 0L, phone,true))
                    .collect(Collectors.toList());
    private static Function<List<String>, List<ReceiverModel>> assembleEmailReceiverModelByEmails =
            (x) -> x.stream().filter(email -> !StringUtils.isEmpty(email))
                    .map(email -> new ReceiverModel(0L, 0L, email,true))
                    .collect(Collectors.toList());

    /**
     * 站内信消息体
     */
    private static BiFunction<GroupMsgConentBody, MessageTmplate, MsgContentBody> assembleInboxBody = (groupMsgConentBody, messageTmplate) -> {
        // A null template yields null, which onMessage treats as nothing to send for this
        // template.
        if (messageTmplate == null) {
            return null;
        }
        InboxContentBody inboxContentBody = MsgSendDTO2BodyConverter.INSTANCES.groupBody2InboxConentBody(groupMsgConentBody, messageTmplate);
        // The summary is taken from the converted content, so it reflects the template merged with
        // the group payload.
        inboxContentBody.setContentSummary(SummaryExtractUtils.extractSummary(inboxContentBody.getContent()));
        return inboxContentBody;
    };
    /**
     * 邮件消息体
     */
    private static BiFunction<GroupMsgConentBody, MessageTmplate, MsgContentBody> assembleEmailBody = (groupMsgConentBody, messageTmplate) -> {
        if (messageTmplate == null) {
            return null;
        }
        EmailContentBody emailContentBody = MsgSendDTO2BodyConverter.INSTANCES.groupBody2EmailConentBody(groupMsgConentBody, messageTmplate);
        emailContentBody.setContentSummary(SummaryExtractUtils.extractSummary(emailContentBody.getContent()));
        return emailContentBody;

    };
    /**
     *短信消息体
     */
    private static BiFunction<GroupMsgConentBody, MessageTmplate, MsgContentBody> assembleSmsBody = (groupMsgConentBody, messageTmplate) -> {
        if (messageTmplate == null) {
            return null;
        }
        SmsContentBody smsContentBody = MsgSendDTO2BodyConverter.INSTANCES.groupBody2SmsConentBody(groupMsgConentBody, messageTmplate);
        smsContentBody.setContentSummary(SummaryExtractUtils.extractSummary(smsContentBody.getContent()));
        return smsContentBody;

    };


    /**
     * 监听组消息，按消息模板的渠道组装接收人和消息体后分发到对应队列
     */
    @RabbitListener(bindings = @QueueBinding(
            value = @Queue(value = AbstractMqMsgListener.GROUP_QUEUE_NAME, durable = "true"),
            exchange = @Exchange(value = AbstractMqMsgListener.EXCHANGE_NAME, durable = "true", type = "topic"),
            key = AbstractMqMsgListener.GROUP_ROUTING_KEY)
    )
    @RabbitHandler
    public void onMessage(@Payload GroupMsgConentBody groupMsgConentBody, @Headers Map<String, Object> headers, Channel channel) {

        // Any exception from lookup, assembly or publishing is logged with the serial number and
        // full payload and not rethrown, so templates already published stay published and the
        // remaining ones are skipped.
        try {
            //获取消息模板及用户联系方式
            List<MessageTmplate> messageTmplates = groupMsgConentBody.getMessageTmplates();
            // Contacts are fetched once and reused for every template in the loop.
            List<UserDTOExtends> userDtoList = getUsersContact(groupMsgConentBody.getUserIds(), userQueryClient);

            // A null template list throws inside the try and ends in the log below with nothing
            // sent.
            for (MessageTmplate messageTmplate : messageTmplates) {
                //消息分发到队列
                Optional<MsgDistributeEnum> msgDistributeEnumOptional = BaseEnum.getEnum(MsgDistributeEnum.class, messageTmplate.getSendChannelCode());
                // A fresh list per template, because it is attached to that template's body before
                // publishing.
                List<ReceiverModel> res = Lists.newArrayList();

                if (msgDistributeEnumOptional.isPresent()) {
                    MsgDistributeEnum msgDistributeEnum = msgDistributeEnumOptional.get();
                    if (msgDistributeEnum.userReceiverFunction != null) {

                        List<ReceiverModel> receiverModelList = msgDistributeEnum.userReceiverFunction.apply(userDtoList, groupMsgConentBody.getNeedParseUserId());
                        // Null or empty results add nothing; receivers are appended users first,
                        // then phones, then emails, with no de-duplication, so an address present
                        // in two sources appears twice.
                        res.addAll(CollectionUtils.isNotEmpty(receiverModelList) ? receiverModelList : CollectionUtils.EMPTY_COLLECTION);
                    }
                    // Only SMS has a phone function, and it runs only when the payload phones are
                    // non-empty.
                    if (msgDistributeEnum.phoneReceiverFunction != null && !CollectionUtils.isEmpty(groupMsgConentBody.getPhones())) {

                        List<ReceiverModel> receiverModelList = msgDistributeEnum.phoneReceiverFunction.apply(groupMsgConentBody.getPhones());
                        res.addAll(CollectionUtils.isNotEmpty(receiverModelList) ? receiverModelList : CollectionUtils.EMPTY_COLLECTION);
                    }
                    if (msgDistributeEnum.emailReceiverFunction != null && !CollectionUtils.isEmpty(groupMsgConentBody.getEmails())) {

                        List<ReceiverModel> receiverModelList = msgDistributeEnum.emailReceiverFunction.apply(groupMsgConentBody.getEmails());
                        res.addAll(CollectionUtils.isNotEmpty(receiverModelList) ? receiverModelList : CollectionUtils.EMPTY_COLLECTION);
                    }

                    if (msgDistributeEnum.bodyFunction != null) {
                        MsgContentBody msgContentBody = msgDistributeEnum.bodyFunction.apply(groupMsgConentBody, messageTmplate);
                        // Publishes only when the template produced a body and at least one
                        // receiver exists; SMS with needSend false and no payload phones ends with
                        // an empty list and sends nothing.
                        if (msgContentBody != null && !CollectionUtils.isEmpty(res)) {
                            msgContentBody.setReceiverModelList(res);
                            CorrelationData correlationData = new CorrelationData();
                            // For serial number A7, channel code 3 and constant SMS the id is
                            // "A7-3-SMS".
                            correlationData.setId(groupMsgConentBody.getSerialNo() + "-" + messageTmplate.getSendChannelCode() + "-" + msgDistributeEnum.name());
                            log.info("msgDistribute msg serialno :{},exchange:{} ,rouetingKey:{} ", msgContentBody, msgDistributeEnum.exchange, msgDistributeEnum.rouetingKey);

                            rabbitTemplate.convertAndSend(msgDistributeEnum.exchange, msgDistributeEnum.rouetingKey, msgContentBody, correlationData);
                        }

                    }
                }
            }
        } catch (Exception e) {
            log.error("MessageListener 监听异常：{},消息流水号：{}，消息报文：{}", e.getMessage(), groupMsgConentBody.getSerialNo(), JSONUtil.toJsonStr(groupMsgConentBody), e);
        }

    }



    /**
     * Per-channel template carried in the group payload; sendChannelCode selects the distribution
     * constant and the whole object is handed to the body converter.
     */
    @Data
    public static class MessageTmplate implements Serializable {
        private Long msgGroupId; // 消息组id
        private String msgGroupName; //消息组名称
        private String msgTemplateSubject; //消息模板主题
        private String msgTemplateContent; //消息模板内容
        private String msgTemplateCode; //消息模板code
        private String externalMsgTemplateCode; //providerCode
        private String smsSignature; //短信签名
        private String inboxPresentationCodes;
        private Integer sendChannelCode; //渠道Code
        private Integer msgType; //数据域

    }

    /**
     * One addressee of a channel message, shared by all three channels.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReceiverModel implements Serializable {
        private Long userId;
        private Long tenantId;

        //如果发送邮件则存储邮箱地址，发送短信存储电话，站内信存储用户名
        private String receiver;

        /**
         * False marks a requested user id that the user service did not return; receivers built
         * from raw phones or emails always carry true.
         */
        private Boolean exist;
    }

    /**
     * Binds each channel code to its receiver builders, body builder and destination; a null
     * builder means that source is not used for the channel.
     */
    public static enum MsgDistributeEnum implements BaseEnum {
        /**
         * 站内信
         */
        INBOX(ChannelTypeEnum.INBOX.getChannelCode(), assembleReceiverModelByUserDto, null, null, assembleInboxBody, AbstractMqMsgListener.EXCHANGE_NAME, AbstractMqMsgListener.INBOX_ROUTING_KEY),
        /**
         * 邮件
         */
        EMAIL(ChannelTypeEnum.EMAIL.getChannelCode(), assembleEmailReceiverModelByUserDto, null, assembleEmailReceiverModelByEmails, assembleEmailBody, AbstractMqMsgListener.EXCHANGE_NAME, AbstractMqMsgListener.EMAIL_ROUTING_KEY),
        /**
         * 短信
         */
        SMS(ChannelTypeEnum.SMS.getChannelCode(), assembleSmsReceiverModelByUserDto, assembleSmsReceiverModelByPhones, null, assembleSmsBody, AbstractMqMsgListener.EXCHANGE_NAME, AbstractMqMsgListener.SMS_ROUTING_KEY);

        /**
         * Per-constant state shared by every caller; it is also what getValue reports.
         */
        private Integer channel;

        public Integer getChannel() {
            return channel;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }

        private BiFunction<List<UserDTOExtends>, Boolean, List<ReceiverModel>> userReceiverFunction;

        /**
         * Null for INBOX and EMAIL, so payload phones are ignored on those channels.
         */
        private Function<List<String>, List<ReceiverModel>> phoneReceiverFunction;

        /**
         * Null for INBOX and SMS, so payload emails are used only by EMAIL.
         */
        private Function<List<String>, List<ReceiverModel>> emailReceiverFunction;

        private BiFunction<GroupMsgConentBody, MessageTmplate, MsgContentBody> bodyFunction;

        private String exchange;

        private String rouetingKey;

        MsgDistributeEnum(Integer channel, BiFunction<List<UserDTOExtends>, Boolean, List<ReceiverModel>> userReceiverFunction,
                          Function<List<String>, List<ReceiverModel>> phoneReceiverFunction, Function<List<String>, List<ReceiverModel>> emailReceiverFunction,
                          BiFunction<GroupMsgConentBody, MessageTmplate, MsgContentBody> bodyFunction, String exchange, String rouetingKey) {
            this.channel = channel;
            this.userReceiverFunction = userReceiverFunction;
            this.phoneReceiverFunction = phoneReceiverFunction;
            this.bodyFunction = bodyFunction;
            this.emailReceiverFunction = emailReceiverFunction;
            this.exchange = exchange;
            this.rouetingKey = rouetingKey;
        }

        /**
         * Exposes the channel code as the BaseEnum value for this constant.
         */
        @Override
        public Integer getValue() {
            return getChannel();
        }

    }

    /**
     * 按用户id查询联系方式，未查到的用户标记为不存在
     */
    public static List<UserDTOExtends> getUsersContact(List<Long> userIds, UserQueryClient userQueryClient) {
        // Null or empty ids return an empty list without calling the user service.
        if (CollectionUtils.isEmpty(userIds)) {
            return Collections.emptyList();
        }
        // Ids are sent as one comma-joined string, e.g. [5, 9] becomes "5,9".
        String userListStr = userIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        String pageResponseEntity = userQueryClient.userInfoQuery(userListStr);
        // An empty response or one lacking result or result.content gives an empty list, so no
        // user-based receivers are built for any channel.
        if (StringUtils.isEmpty(pageResponseEntity)) {
            return Collections.emptyList();
        }

        if (!(JSONUtil.parseObj(pageResponseEntity).containsKey("result"))) {
            return Collections.emptyList();
        }
        if (!(JSONUtil.parseObj(pageResponseEntity).getJSONObject("result").containsKey("content"))) {
            return Collections.emptyList();
        }
        JSONArray users = JSONUtil.parseObj(pageResponseEntity).getJSONObject("result").getJSONArray("content");

        List<UserDto> userDtoList = users.toList(UserDto.class);
        // Collectors.toMap throws IllegalStateException if the response holds two users with the
        // same id; the exception reaches the catch in onMessage.
        Map<Long, UserDto> userDtoMap = userDtoList.stream().collect(Collectors.toMap(UserDto::getId, v -> v));

        // Output follows the requested ids, one entry per id including repeated ones, regardless
        // of the order the service returned.
        return userIds
                .stream()
                .map(userId -> {
                    UserDto userDto = userDtoMap.get(userId);
                    UserDTOExtends userContact = new UserDTOExtends();
                    userContact.setId(userId);
                    userContact.setExist(userDto == null ? false : true);
                    // Prefers userPhone, then mobile, then ""; with userPhone empty and mobile "m"
                    // the result is "m".
                    String phone = userDto == null ? "" : StringUtils.isEmpty(userDto.getUserPhone()) ? (StringUtils.isEmpty(userDto.getMobile()) ? "" : userDto.getMobile()) : userDto.getUserPhone();
                    // Prefers email, then userEmailAddr, then "".
                    String email = userDto == null ? "" : StringUtils.isEmpty(userDto.getEmail()) ? (StringUtils.isEmpty(userDto.getUserEmailAddr()) ? "" : userDto.getUserEmailAddr()) : userDto.getEmail();
                    userContact.setUserPhone(phone);
                    userContact.setEmail(email);
                    // Missing users get tenant 0 and an empty name alongside the empty contacts.
                    userContact.setTenantId(userDto == null ? 0 : userDto.getTenantId());
                    userContact.setUserName(userDto == null ? "" : userDto.getUserName());

                    return userContact;
                })
                .collect(Collectors.toList());
    }

    /**
     * UserDto plus the exist flag set by getUsersContact; the receiver builders read id, tenant,
     * name, phone and email from it.
     */
    @Data
    public static class UserDTOExtends extends UserDto {
        private boolean exist;
    }



}
