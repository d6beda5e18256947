/*
 * Maps a msggroupitem row that ties a msgGroupId to a send channel, template codes, inbox
 * presentation codes and an SMS signature.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.Instant;

import lombok.Data;

/**
 * 消息组设置
 */
@Data
@TableName("msggroupitem")
public class MsgGroupItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long msgGroupId;
    /**
     * Integer here, while MsgSendChannel.channelCode is a String, so joining the two needs a
     * conversion.
     */
    private Integer sendChannelCode;
    private String msgTemplateCode;
    private String externalMsgTemplateCode;
    private String inboxPresentationCodes;
    private String smsSignature;
    private Boolean enabled;
    private Long createdUserId;
    private String createdUser;
    private Instant createdTime;
    private Long updatedUserId;
    private String updatedUser;
    private Instant updatedTime;
}
