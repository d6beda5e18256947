/*
 * Maps a msgtemplate row: an app id, a String code, name, subject, content, an enabled flag and
 * audit fields.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.Instant;

import lombok.Data;

/**
 * 消息模板
 */
@Data
@TableName("msgtemplate")
public class MsgTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long app;
    /**
     * code is a String, and it is this code, not the Long id, that ExternalMsgTemplate and
     * MsgGroupItem hold.
     */
    private String code;
    private String name;
    private String subject;
    private String content;
    private Boolean enabled;
    private Long createdUserId;
    private String createdUser;
    private Instant createdTime;
    private Long updatedUserId;
    private String updatedUser;
    private Instant updatedTime;
}
