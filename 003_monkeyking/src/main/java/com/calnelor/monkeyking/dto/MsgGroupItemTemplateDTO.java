/*
 * A flat read model that joins a message group, one of its items and that item's template, so a
 * sender gets channel settings, subject and content in one object. Lombok supplies accessors and
 * toString, and no validation constraints are declared.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@ApiModel("消息组明细及消息模版")
public class MsgGroupItemTemplateDTO {

    /**
     * A Long here, whereas MsgGroupItemDTO holds the group ID as a String.
     */
    @ApiModelProperty("消息组ID")
    private Long msgGroupId;

    @ApiModelProperty("消息组名称")
    private String msgGroupName;

    @ApiModelProperty("消息类型代码")
    private Integer msgTypeCode;

    @ApiModelProperty("发送通道代码")
    private Integer sendChannelCode;

    @ApiModelProperty("站内信展示方式代码，多值使用英文逗号分隔")
    private String inboxPresentationCodes;

    @ApiModelProperty("短信签名")
    private String smsSignature;

    @ApiModelProperty("外部消息模版代码")
    private String externalMsgTemplateCode;

    @ApiModelProperty("消息模版代码")
    private String msgTemplateCode;

    @ApiModelProperty("消息模版标题")
    private String msgTemplateSubject;

    @ApiModelProperty("消息模版内容")
    private String msgTemplateContent;
}
