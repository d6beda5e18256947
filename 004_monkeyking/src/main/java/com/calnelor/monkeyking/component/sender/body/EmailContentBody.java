/*
 * Email form of MsgContentBody that adds the recipient address, the attachments and the sender's
 * display name; Lombok generates the accessors.
 */
package com.calnelor.monkeyking.component.sender.body;

import com.calnelor.monkeyking.dto.EmailAttachment;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Generated equals and hashCode ignore the inherited MsgContentBody fields, so two bodies that
 * differ only there compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EmailContentBody extends MsgContentBody {
  @ApiModelProperty(value = "邮箱账号",dataType = "String",name = "email",example = "yours@sina.com")
  private String email;
  @ApiModelProperty(value = "附件列表" ,dataType = "List", name = "attachment")
  private List<EmailAttachment> attachments;
  @ApiModelProperty(value = "发件人名称" ,dataType = "String", name = "senderName")
  private String senderName;
}
