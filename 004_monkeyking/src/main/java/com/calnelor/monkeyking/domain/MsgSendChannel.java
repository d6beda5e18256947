/*
 * JPA entity holding one channel's settings, with an id the caller assigns. channelConfig is kept
 * as unparsed JSON text, and channelStatus 1 marks the channel usable.
 */
package com.calnelor.monkeyking.domain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 消息发送渠道配置: channel_code 为 sms / email, channel_config 为
 * [{"channelSupplier":"ali_sms"|"proto_email","configData":"{…}"}] 形式的 JSON 数组.
 */
@Data
@Entity
@Table(name = "msg_send_channel")
public class MsgSendChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    /** 渠道编码  **/
    private String channelCode;
    /** 渠道配置  **/
    private String channelConfig;
    /** 渠道状态 1可用  **/
    private Integer channelStatus;
}
