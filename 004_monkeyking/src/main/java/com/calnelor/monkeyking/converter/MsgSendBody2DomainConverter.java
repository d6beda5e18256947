/*
 * Builds domain objects from a channel-specific message body (email, SMS or inbox) paired with the
 * send result in MsgContentRes. Each body2DetailDomain overload yields a MsgSendDetail holding
 * content, template and error data. Each body2MainDomain overload yields a MsgSendRecord holding
 * group, sender, receiver and status data. MapStruct generates the implementation from the
 * annotations, and the two default methods act as named converters that mappings reach only
 * through qualifiedByName. Both parameters feed one target, so each mapping names which parameter
 * a property comes from.
 */
package com.calnelor.monkeyking.converter;

import cn.hutool.json.JSONUtil;

import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.EmailAttachment;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

@Mapper
public interface MsgSendBody2DomainConverter {

  /**
   * Mappers.getMapper loads the generated implementation by its naming convention, so callers
   * share this one instance instead of building their own.
   */
  MsgSendBody2DomainConverter INSTANCES = Mappers.getMapper(MsgSendBody2DomainConverter.class);

  /**
   * Email variant: this is the only detail mapping that fills emailAttachments from the body,
   * while externalTemplateCode is forced to an empty string and fileId is always 0.
   */
  @Mappings({
      // A defaultValue replaces a null source value, so a missing subject becomes an empty string
      // rather than null in the detail.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject", defaultValue = ""),
      @Mapping(source = "msgContentBody.content", target = "msgContent", defaultValue = ""),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo", defaultValue = ""),
      @Mapping(source = "msgContentBody.templateCode", target = "templateCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorCode", target = "errCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorMsg", target = "errMsg", defaultValue = ""),
      @Mapping(source = "msgContentRes.channelSupplier", target = "channelSupplier", defaultValue = ""),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel", defaultValue = "0"),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(source = "msgContentBody.attachments", target = "emailAttachments", defaultValue = "", qualifiedByName = "toJson"),
      @Mapping(target = "fileId", constant = "0L"),
      @Mapping(target = "externalTemplateCode", constant = ""),

  })
  MsgSendDetail body2DetailDomain(EmailContentBody msgContentBody, MsgContentRes msgContentRes);

  @Named("toJson")
  default String toJson(List<EmailAttachment> attachments) {
    // Hutool serialises the list as a JSON array string, so an empty list becomes "[]" and two
    // attachments become an array of two objects.
    return JSONUtil.toJsonStr(attachments);
  }

  /**
   * SMS variant: unlike the email one, externalTemplateCode comes from the body, and
   * emailAttachments is fixed to an empty string.
   */
  @Mappings({
      // The sendChannel default is written as the string "0", which MapStruct converts to the
      // target property's type when the result's channel is null.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject", defaultValue = ""),
      @Mapping(source = "msgContentBody.content", target = "msgContent", defaultValue = ""),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo", defaultValue = ""),
      @Mapping(source = "msgContentBody.templateCode", target = "templateCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorCode", target = "errCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorMsg", target = "errMsg", defaultValue = ""),
      @Mapping(source = "msgContentRes.channelSupplier", target = "channelSupplier", defaultValue = ""),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel", defaultValue = "0"),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "emailAttachments", constant = ""),
      @Mapping(target = "fileId", constant = "0L"),
      @Mapping(source = "msgContentBody.externalTemplateCode", target = "externalTemplateCode", defaultValue = "")
  })
  MsgSendDetail body2DetailDomain(SmsContentBody msgContentBody, MsgContentRes msgContentRes);

  /**
   * Inbox variant: it has neither attachments nor an external template code, so both are constant
   * empty strings, and fileId is 0 as in the other detail mappings.
   */
  @Mappings({
      // createTime and updateTime each call LocalDateTime.now() separately, so the two values can
      // differ slightly within one mapping.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject", defaultValue = ""),
      @Mapping(source = "msgContentBody.content", target = "msgContent", defaultValue = ""),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo", defaultValue = ""),
      @Mapping(source = "msgContentBody.templateCode", target = "templateCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorCode", target = "errCode", defaultValue = ""),
      @Mapping(source = "msgContentRes.errorMsg", target = "errMsg", defaultValue = ""),
      @Mapping(source = "msgContentRes.channelSupplier", target = "channelSupplier", defaultValue = ""),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "emailAttachments", constant = ""),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel", defaultValue = "0"),
      @Mapping(target = "fileId", constant = "0L"),
      @Mapping(target = "externalTemplateCode", constant = ""),

  })
  MsgSendDetail body2DetailDomain(InboxContentBody msgContentBody, MsgContentRes msgContentRes);



  /**
   * SMS main record: most mappings here carry no defaultValue, so a null source property stays
   * null in the record, and msgType is the only defaulted field. Audit user fields, url,
   * msgExtendParam and inboxPresentations are fixed constants.
   */
  @Mappings({
      // readStatus is set to the constant 0 whatever the body or result hold.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject"),
      @Mapping(source = "msgContentBody.msgGroupName", target = "msgGroupName"),
      @Mapping(source = "msgContentBody.msgGroupId", target = "msgGroupId"),
      @Mapping(source = "msgContentBody.contentSummary", target = "msgContentSummary"),
      @Mapping(source = "msgContentBody.senderAppId", target = "senderAppId"),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo"),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel"),
      @Mapping(source = "msgContentRes.success", target = "sendStatus", qualifiedByName = "bool2Integer"),
      @Mapping(source = "msgContentBody.msgType", target = "msgType", defaultValue = "0"),
      @Mapping(source = "msgContentBody.receiverTenantId", target = "receiverTenantId"),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "createUserId", constant = "0L"),
      @Mapping(target = "updateUserId", constant = "0L"),
      @Mapping(target = "createUserName", constant = ""),
      @Mapping(target = "updateUserName", constant = ""),
      @Mapping(target = "msgExtendParam", constant = ""),
      @Mapping(target = "inboxPresentations", constant = ""),
      @Mapping(target = "url", constant = ""),
      @Mapping(target = "readStatus", constant = "0"),
      @Mapping(source = "msgContentBody.receiverAppId", target = "receiverAppId"),

  })
  MsgSendRecord body2MainDomain(SmsContentBody msgContentBody, MsgContentRes msgContentRes);

  /**
   * Converts the result's success flag into the integer that sendStatus stores, reached through
   * the bool2Integer qualifier.
   */
  @Named("bool2Integer")
  default Integer bool2Integer(Boolean success) {
    // The ternary unboxes success, so a null argument throws NullPointerException; true gives 1
    // and false gives 0.
    return success ? 1 : 0;
  }

  /**
   * Inbox main record: this is the only record mapping that copies inboxPresentations from the
   * body, and it also sets receiver to an empty string. receiverAppId has no default here.
   */
  @Mappings({
      // Numeric defaults such as msgGroupId and receiverTenantId are given as "0L", the literal
      // form MapStruct parses for a long target.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject", defaultValue = ""),
      @Mapping(source = "msgContentBody.msgGroupName", target = "msgGroupName", defaultValue = ""),
      @Mapping(source = "msgContentBody.msgGroupId", target = "msgGroupId", defaultValue = "0L"),
      @Mapping(source = "msgContentBody.contentSummary", target = "msgContentSummary", defaultValue = ""),
      @Mapping(source = "msgContentBody.senderAppId", target = "senderAppId", defaultValue = ""),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo", defaultValue = ""),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel", defaultValue = "0"),
      @Mapping(source = "msgContentRes.success", target = "sendStatus", qualifiedByName = "bool2Integer", defaultValue = "0"),
      @Mapping(source = "msgContentBody.msgType", target = "msgType", defaultValue = "0"),
      @Mapping(source = "msgContentBody.receiverTenantId", target = "receiverTenantId", defaultValue = "0L"),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "createUserId", constant = "0L"),
      @Mapping(target = "updateUserId", constant = "0L"),
      @Mapping(target = "createUserName", constant = ""),
      @Mapping(target = "updateUserName", constant = ""),
      @Mapping(target = "receiver", constant = ""),
      @Mapping(target = "url", constant = ""),
      @Mapping(target = "msgExtendParam", constant = ""),
      @Mapping(target = "readStatus", constant = "0"),
      @Mapping(source = "msgContentBody.inboxPresentations", target = "inboxPresentations", defaultValue = ""),
      @Mapping(source = "msgContentBody.receiverAppId", target = "receiverAppId"),
      })
  MsgSendRecord body2MainDomain(InboxContentBody msgContentBody, MsgContentRes msgContentRes);



  /**
   * Email main record: the mapping is the same as the inbox one, except that inboxPresentations is
   * a constant empty string and receiverAppId falls back to an empty string.
   */
  @Mappings({
      // sendStatus passes success through bool2Integer, so a successful send is stored as 1 and a
      // failed one as 0, and the declared default is also 0.
      @Mapping(source = "msgContentBody.subject", target = "msgSubject", defaultValue = ""),
      @Mapping(source = "msgContentBody.msgGroupName", target = "msgGroupName", defaultValue = ""),
      @Mapping(source = "msgContentBody.msgGroupId", target = "msgGroupId", defaultValue = "0L"),
      @Mapping(source = "msgContentBody.contentSummary", target = "msgContentSummary", defaultValue = ""),
      @Mapping(source = "msgContentBody.senderAppId", target = "senderAppId", defaultValue = ""),
      @Mapping(source = "msgContentBody.serialNo", target = "serialNo", defaultValue = ""),
      @Mapping(source = "msgContentRes.channel", target = "sendChannel", defaultValue = "0"),
      @Mapping(source = "msgContentRes.success", target = "sendStatus", qualifiedByName = "bool2Integer", defaultValue = "0"),
      @Mapping(source = "msgContentBody.msgType", target = "msgType", defaultValue = "0"),
      @Mapping(source = "msgContentBody.receiverTenantId", target = "receiverTenantId", defaultValue = "0L"),
      @Mapping(target = "createTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "updateTime", expression = "java(java.time.LocalDateTime.now() )"),
      @Mapping(target = "createUserId", constant = "0L"),
      @Mapping(target = "updateUserId", constant = "0L"),
      @Mapping(target = "createUserName", constant = ""),
      @Mapping(target = "updateUserName", constant = ""),
      @Mapping(target = "inboxPresentations", constant = ""),
      @Mapping(target = "url", constant = ""),
      @Mapping(target = "msgExtendParam", constant = ""),
      @Mapping(target = "readStatus", constant = "0"),
      @Mapping(source = "msgContentBody.receiverAppId", target = "receiverAppId", defaultValue = ""),

  })
  MsgSendRecord body2MainDomain(EmailContentBody msgContentBody, MsgContentRes msgContentRes);

}
