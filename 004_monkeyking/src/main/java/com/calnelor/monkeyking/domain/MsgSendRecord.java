/*
 * JPA entity with one row per message, receiver and channel. It holds group, sender and receiver
 * apps, the receiver's tenant, user and address, the text, and extension JSON. sendChannel uses
 * ChannelTypeEnum's codes 0 to 2, and readStatus uses ReadStatusEnum's 0 and 1.
 */
package com.calnelor.monkeyking.domain;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 消息发送记录(主表), id 与发送明细 msg_send_detail 的 id 相同.
 */
@Data
@Entity
@Table(name = "msg_send_record")
public class MsgSendRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    /** 消息类型  **/
    private Integer msgType;
    /** 消息组id  **/
    private Long msgGroupId;
    /** 消息组名称  **/
    private String msgGroupName;
    /** 业务流水号  **/
    private String serialNo;
    /** 发送者appId  **/
    private String senderAppId;
    /** 接收者appId  **/
    private String receiverAppId;
    /** 接收者租户id  **/
    private Long receiverTenantId;
    /** 接收者用户id  **/
    private Long receiverUserId;
    /** 接收地址: 手机号码/邮箱/用户名  **/
    private String receiver;
    /** 消息标题  **/
    private String msgSubject;
    /** 消息摘要  **/
    private String msgContentSummary;
    /** 跳转链接  **/
    private String url;
    /** 站内信展示方式  **/
    private String inboxPresentations;
    /** 扩展参数(JSON)  **/
    private String msgExtendParam;
    /** 发送渠道 0站内信 1短信 2邮件  **/
    private Integer sendChannel;
    /** 发送状态 0失败 1成功  **/
    private Integer sendStatus;
    /** 阅读状态 0未读 1已读  **/
    private Integer readStatus;
    /** 创建人id  **/
    private Long createUserId;
    /** 创建人  **/
    private String createUserName;
    /** 创建时间  **/
    private LocalDateTime createTime;
    /** 更新人id  **/
    private Long updateUserId;
    /** 更新人  **/
    private String updateUserName;
    /** 更新时间(已读时为阅读时间)  **/
    private LocalDateTime updateTime;
}
