/*
 * Maps a msgsendrecord row: message type, group, serial number, sender and receiver identities,
 * subject, summary, link, channel, send and read status, and audit fields.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 消息发送记录
 */
@Data
@TableName("msgsendrecord")
public class MsgSendRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer msgType;
    private Long msgGroupId;
    /**
     * A column separate from msgGroupId; this class does not derive one from the other.
     */
    private String msgGroupName;
    private String serialNo;
    private String senderAppId;
    private String receiverAppId;
    private Long receiverTenantId;
    private Long receiverUserId;
    private String receiver;
    private String msgSubject;
    private String msgContentSummary;
    private String url;
    private String inboxPresentations;
    private String msgExtendParam;
    private Integer sendChannel;
    /**
     * Send and read status are separate Integers, so one can change without the other.
     */
    private Integer sendStatus;
    private Integer readStatus;
    private Long createUserId;
    private String createUserName;
    private LocalDateTime createTime;
    private Long updateUserId;
    private String updateUserName;
    private LocalDateTime updateTime;
}
