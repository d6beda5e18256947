/*
 * Serializable request for a group send. It carries recipients as user ids, email addresses and
 * phone numbers, along with template parameters, sender identity, attachments and message
 * templates; Lombok supplies accessors, equals and hashCode.
 */
package com.calnelor.monkeyking.component.sender.body;

import com.calnelor.monkeyking.dto.EmailAttachment;
import com.calnelor.monkeyking.rabbitmq.MessageListener;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class GroupMsgConentBody implements Serializable {

  private List<Long> userIds;

  private List<String> emails;

  private List<String> phones;

  //参数
  private Map<String, String> param;

  private Long sendUserId;

  private String senderEmail;

  private String senderAppId;

  private String appId;

  private List<EmailAttachment> attachments;

  private String serialNo;

  private String groupCode;

  private List<MessageListener.MessageTmplate> messageTmplates;

  // 自定义参数
  private HashMap<String,String> extendParam;

  /**
   * Boxed, so it can be null as well as true or false; its documented default is false.
   */
  @ApiModelProperty(value = "是否需要解析 userIds 下的邮箱/手机号码,进行相应的发送，默认false")
  private Boolean needParseUserId;
}
