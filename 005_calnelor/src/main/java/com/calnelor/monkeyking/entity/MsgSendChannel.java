/*
 * Maps a msgsendchannel row: a String channel code, its configuration held as one String, and an
 * Integer status.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息发送渠道
 */
@Data
@TableName("msgsendchannel")
public class MsgSendChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String channelCode;
    private String channelConfig;
    private Integer channelStatus;
}
