/*
 * Declares MapStruct mappings that turn incoming message data into channel send bodies. A
 * MsgSendDTO becomes a GroupMsgConentBody, which is then combined with a
 * MessageListener.MessageTmplate to produce an email, SMS or inbox body. That body's content is
 * rendered from the template and the body's parameters. A MessageInfo maps straight to an inbox
 * body, and group item template DTOs map to MessageTmplate objects. Callers reach all of these
 * through the shared INSTANCES constant.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.GroupMsgConentBody;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.dto.MsgGroupItemTemplateDTO;
import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.dto.old.MessageInfo;
import com.calnelor.monkeyking.rabbitmq.MessageListener;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * MapStruct implements each abstract method; properties not listed in a method's mappings are
 * copied by matching names.
 */
@Mapper
public interface MsgSendDTO2BodyConverter {

    /**
     * Mappers.getMapper loads the MapStruct implementation of this interface once, and every
     * caller shares that one instance.
     */
    MsgSendDTO2BodyConverter INSTANCES = Mappers.getMapper(MsgSendDTO2BodyConverter.class);

    /**
     * A plain name-to-name copy from the DTO into the group body.
     */
    GroupMsgConentBody dto2Body(MsgSendDTO dto);

    /**
     * Sources carry the parameter name as a prefix because two sources are mapped. content is
     * computed rather than copied: StringReplaceUtils.replaceStr receives the template content and
     * the body's param. dirct is always false for template-based bodies. No defaultValue is given
     * here, so null sources stay null in the email body, unlike the SMS and inbox mappings. The
     * numberFormat on receiverAppId takes effect only if MapStruct converts between a number and a
     * string for it.
     */
    @Mappings({
            @Mapping(source = "groupMsgConentBody.serialNo",target = "serialNo"),
            @Mapping(source = "groupMsgConentBody.param",target = "templateParam"),
            @Mapping(source = "messageTmplate.msgTemplateCode",target = "templateCode"),
            @Mapping(source = "messageTmplate.msgGroupId",target = "msgGroupId"),
            @Mapping(source = "messageTmplate.msgGroupName",target = "msgGroupName"),
            @Mapping(source = "groupMsgConentBody.appId",target = "receiverAppId",numberFormat = "0.00"),
            @Mapping(source = "groupMsgConentBody.senderAppId",target = "senderAppId"),
            @Mapping(source = "groupMsgConentBody.sendUserId",target = "sendUserId"),
            @Mapping(source = "messageTmplate.msgTemplateSubject",target = "subject"),
            @Mapping(target = "dirct",constant = "false"),
            @Mapping(target = "content",expression = "java(com.calnelor.monkeyking.utils.StringReplaceUtils.replaceStr(messageTmplate.getMsgTemplateContent(),groupMsgConentBody.getParam()) )")
    })
    EmailContentBody groupBody2EmailConentBody(GroupMsgConentBody groupMsgConentBody, MessageListener.MessageTmplate messageTmplate);


    /**
     * SMS adds externalTemplateCode, and signName from smsSignature. Most string sources default
     * to an empty string, and the group and sender user ids default to 0L; templateParam and
     * signName have no default.
     */
    @Mappings({
            @Mapping(source = "groupMsgConentBody.serialNo",target = "serialNo",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.param",target = "templateParam"),
            @Mapping(source = "messageTmplate.msgTemplateCode",target = "templateCode",defaultValue = ""),
            @Mapping(source = "messageTmplate.msgGroupId",target = "msgGroupId",defaultValue = "0L"),
            @Mapping(source = "messageTmplate.msgGroupName",target = "msgGroupName",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.appId",target = "receiverAppId",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.senderAppId",target = "senderAppId",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.sendUserId",target = "sendUserId",defaultValue = "0L"),
            @Mapping(source = "messageTmplate.msgTemplateSubject",target = "subject",defaultValue = ""),
            @Mapping(target = "dirct",constant = "false"),
            @Mapping(source = "messageTmplate.externalMsgTemplateCode",target = "externalTemplateCode",defaultValue = ""),
            @Mapping(source = "messageTmplate.smsSignature",target = "signName"),
            @Mapping(target = "content" , expression = "java(com.calnelor.monkeyking.utils.StringReplaceUtils.replaceStr(messageTmplate.getMsgTemplateContent(),groupMsgConentBody.getParam()) )")
    })
    SmsContentBody groupBody2SmsConentBody(GroupMsgConentBody groupMsgConentBody, MessageListener.MessageTmplate messageTmplate);

    /**
     * Inbox adds extendParam, plus inboxPresentations taken from the template's
     * inboxPresentationCodes; serialNo, templateParam and extendParam have no default.
     */
    @Mappings({
            @Mapping(source = "groupMsgConentBody.serialNo",target = "serialNo"),
            @Mapping(source = "groupMsgConentBody.param",target = "templateParam"),
            @Mapping(source = "messageTmplate.msgTemplateCode",target = "templateCode",defaultValue = ""),
            @Mapping(source = "messageTmplate.msgGroupId",target = "msgGroupId",defaultValue = "0L"),
            @Mapping(source = "messageTmplate.msgGroupName",target = "msgGroupName",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.appId",target = "receiverAppId",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.extendParam",target = "extendParam"),
            @Mapping(source = "groupMsgConentBody.senderAppId",target = "senderAppId",defaultValue = ""),
            @Mapping(source = "groupMsgConentBody.sendUserId",target = "sendUserId",defaultValue = "0L"),
            @Mapping(source = "messageTmplate.msgTemplateSubject",target = "subject",defaultValue = ""),
            @Mapping(source = "messageTmplate.inboxPresentationCodes",target = "inboxPresentations",defaultValue = ""),
            @Mapping(target = "dirct",constant = "false"),
            @Mapping(target = "content" , expression = "java(com.calnelor.monkeyking.utils.StringReplaceUtils.replaceStr(messageTmplate.getMsgTemplateContent(),groupMsgConentBody.getParam()) )")
    })
    InboxContentBody groupBody2InboxConentBody(GroupMsgConentBody groupMsgConentBody, MessageListener.MessageTmplate messageTmplate);

    /**
     * Builds an inbox body straight from a MessageInfo with no template. dirct is true,
     * templateCode and msgGroupName are fixed to empty strings, and msgGroupId is fixed to 0L.
     * contentSummary comes from SummaryExtractUtils.extractSummary applied to the raw
     * getContent(), not to content after its empty-string default, so a null content still reaches
     * extractSummary.
     */
    @Mappings({
            @Mapping(target = "templateCode",constant = ""),
            @Mapping(target = "msgGroupId",constant = "0L"),
            @Mapping(target = "dirct",constant = "true"),
            @Mapping(target = "msgGroupName",constant = ""),
            @Mapping(source = "senderId",target = "sendUserId",defaultValue = "0L"),
            @Mapping(source = "title",target = "subject",defaultValue = ""),
            @Mapping(target = "inboxPresentations",defaultValue = ""),
            @Mapping(target = "content",source = "content",defaultValue = ""),
            @Mapping(target = "contentSummary",expression = "java(com.calnelor.monkeyking.utils.SummaryExtractUtils.extractSummary(messageInfo.getContent()))")
    })
    InboxContentBody messageInfo2InboxConentBody(MessageInfo messageInfo);


    /**
     * msgTypeCode is renamed to msgType; the other properties of the group item template DTO map
     * by matching names.
     */
    @Mapping(source = "msgTypeCode",target = "msgType")
    MessageListener.MessageTmplate groupBody2MsgConentBody(MsgGroupItemTemplateDTO msgGroupItemTemplateDTO);

    /**
     * List form: MapStruct maps each element with the single-item method above, keeping the list
     * order.
     */
    List<MessageListener.MessageTmplate> groupBody2MsgConentBody(List<MsgGroupItemTemplateDTO> msgGroupItemTemplateDTOList);

}
