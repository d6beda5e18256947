/*
 * Send channels with Integer codes 0 to 2, the same codes MsgSendRecord lists for sendChannel.
 * Unlike its neighbours, it doesn't implement BaseEnum.
 */
package com.calnelor.monkeyking.common;

/**
 * 消息发送渠道
 */
public enum ChannelTypeEnum {
    /**
     * 站内信
     */
    INBOX(0),
    /**
     * 短信
     */
    SMS(1),
    /**
     * 邮件
     */
    EMAIL(2);

    private final Integer channelCode;

    ChannelTypeEnum(Integer channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getChannelCode() {
        return channelCode;
    }
}
