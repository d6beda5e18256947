/*
 * Carries one message group item: the send channel and message template it uses, settings per
 * channel (inbox presentation codes, SMS signature), its enabled flag and audit fields. Lombok
 * generates accessors, equals/hashCode and toString. The three @NotNull fields are checked only
 * where bean validation runs on the object.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.time.Instant;

import javax.validation.constraints.NotNull;

@Data
@ToString
@ApiModel("消息组明细")
public class MsgGroupItemDTO {

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("消息组ID")
    private String msgGroupId;

    @ApiModelProperty("发送通道代码")
    @NotNull
    private Integer sendChannelCode;

    @ApiModelProperty("发送通道名称")
    private String sendChannelName;

    @ApiModelProperty("消息模版代码")
    @NotNull
    private String msgTemplateCode;

    @ApiModelProperty("消息模版名称")
    private String msgTemplateName;

    @ApiModelProperty("外部消息模版代码")
    private String externalMsgTemplateCode;

    /**
     * Several codes share one string, separated by ASCII commas, so the code that reads it must
     * split it.
     */
    @ApiModelProperty("站内信展示方式代码，多值使用英文逗号分隔")
    private String inboxPresentationCodes;

    @ApiModelProperty("站内信展示方式，多值使用英文逗号分隔")
    private String inboxPresentations;

    @ApiModelProperty("短信签名")
    private String smsSignature;

    @ApiModelProperty("是否可用")
    @NotNull
    private Boolean enabled;

    @ApiModelProperty("创建者ID")
    private String createdUserId;

    @ApiModelProperty("创建者名称")
    private String createdUser;

    @ApiModelProperty("创建时间")
    private Instant createdTime;

    @ApiModelProperty("更细者ID")
    private String updatedUserId;

    @ApiModelProperty("更细者名称")
    private String updatedUser;

    @ApiModelProperty("更新时间")
    private Instant updatedTime;
}
