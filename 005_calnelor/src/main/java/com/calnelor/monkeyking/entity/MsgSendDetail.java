/*
 * Maps a msgsenddetail row for one delivery: content, subject, attachments, receiver, template
 * codes, channel, supplier, and the error code and message.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 消息发送明细
 */
@Data
@TableName("msgsenddetail")
public class MsgSendDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String msgContent;
    private String msgSubject;
    private Long fileId;
    private String emailAttachments;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    private String errCode;
    private String errMsg;
    private String receiver;
    private String externalTemplateCode;
    private String serialNo;
    /**
     * sendChannel is an Integer, but channelSupplier is a String while ExternalMsgTemplate stores
     * its supplier code as an Integer.
     */
    private Integer sendChannel;
    private String channelSupplier;
    private String templateCode;
}
