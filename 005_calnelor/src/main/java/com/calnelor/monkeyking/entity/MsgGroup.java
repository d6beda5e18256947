/*
 * Maps a msggroup row: code, name, an Integer message type, an enabled flag and the same audit
 * fields as the template tables.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.Instant;

import lombok.Data;

/**
 * 消息组
 */
@Data
@TableName("msggroup")
public class MsgGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private Integer msgTypeCode;
    private String sendChannelNames;
    /**
     * app is a Long and appName its text; nothing in this class keeps the two in step.
     */
    private Long app;
    private String appName;
    private Boolean enabled;
    private Long createdUserId;
    private String createdUser;
    private Instant createdTime;
    private Long updatedUserId;
    private String updatedUser;
    private Instant updatedTime;
}
