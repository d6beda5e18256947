/*
 * Describes one in-site message row in a query result, pairing each coded field (channel, type,
 * read status, position, send status) with a text description; Lombok @Data generates accessors,
 * equals, hashCode and toString, and the Swagger annotations document each field.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 返回结果查询 站内信 消息内容输出
 */
@Data
public class MsgManageItem {

    @ApiModelProperty(value = "接收系统appid")
    private String receiverAppid;

    @ApiModelProperty(value = "接收系统appName")
    private String receiverAppName;

    @ApiModelProperty(value = "发送通道")
    private Integer sendChannel;

    @ApiModelProperty(value = "发送通道描述")
    private String sendChannelDesc;

    @ApiModelProperty(value = "接收者")
    private String receiver;

    @ApiModelProperty(value = "用户名称")
    private String userName;

    @ApiModelProperty(value = "消息组名称")
    private String msgGroupName;

    /**
     * Codes 0 and 1 match, in order, the notice and verification-code labels that msgTypeDesc
     * holds.
     */
    @ApiModelProperty(value = "消息类型 0 1 ")
    private Integer msgType;

    @ApiModelProperty(value = "消息类型描述: 通知 验证码")
    private String msgTypeDesc;

    @ApiModelProperty(value = "站内信消息id")
    private String id;

    @ApiModelProperty(value = "站内信标题")
    private String subject;

    @ApiModelProperty(value = "站内信创建时间 YYYY-MM-DD HH:MM:SS")
    private Long createTime;

    @ApiModelProperty(value = "正文摘要")
    private String contentSummary;

    @ApiModelProperty(value = "阅读状态 0 未读 1 已读")
    private Integer readStatus;

    @ApiModelProperty(value = "阅读状 描述")
    private String readStatusDesc;

    @ApiModelProperty(value = "扩展参数：url  ")
    private String extendParam;

    /**
     * A comma-separated list of position codes, so '0,1' means both the popup and the scrolling
     * bar, described in matching order by inboxPresentationsDesc.
     */
    @ApiModelProperty(value = "站内信位置 '0' /'1' /'0,1'  ")
    private String inboxPresentations;

    @ApiModelProperty(value = "站内信位置 '0' 弹框 '1' 滚动栏 '0,1' '弹框,滚动栏'  ")
    private String inboxPresentationsDesc;

    @ApiModelProperty(value = "阅读时间 YYYY-MM-DD HH:MM:SS ")
    private Long readTime;

    @ApiModelProperty(value = "流水号")
    private String serialNo;

    /**
     * Boxed Boolean, so it can be null as well as true for success or false for failure.
     */
    @ApiModelProperty(value = "发送状态 false 发送失败 true 发送成功")
    private Boolean sendStatus;

    @ApiModelProperty(value = "发送状态   发送失败   发送成功")
    private String sendStatusDesc;


}
