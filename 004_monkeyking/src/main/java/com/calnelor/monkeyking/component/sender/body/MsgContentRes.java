/*
 * Result of one channel send, created only through the static factories because the fields have no
 * setters. SUCC marks success and fills channel, supplier and message id. ERROR marks failure and
 * adds an error code and text.
 */
package com.calnelor.monkeyking.component.sender.body;

import lombok.Getter;

import java.io.Serializable;

/**
 * 渠道发送结果
 */
@Getter
public class MsgContentRes implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 是否发送成功 */
    private Boolean success;

    /** 发送渠道 */
    private Integer channel;

    /** 渠道供应商 */
    private String channelSupplier;

    /** 消息id */
    private Long id;

    /** 错误码 */
    private String errorCode;

    /** 错误信息 */
    private String errorMsg;

    public static MsgContentRes SUCC(int channel, String channelSupplier, Long id) {
        MsgContentRes res = new MsgContentRes();
        res.success = Boolean.TRUE;
        res.channel = channel;
        res.channelSupplier = channelSupplier;
        res.id = id;
        return res;
    }

    public static MsgContentRes ERROR(int channel, String channelSupplier, Long id, String errorMsg) {
        // The short form always uses "ERROR" as the error code.
        return ERROR(channel, channelSupplier, id, "ERROR", errorMsg);
    }

    public static MsgContentRes ERROR(int channel, String channelSupplier, Long id, String errorCode, String errorMsg) {
        // Starting from SUCC fills channel, supplier and id in one place. The success flag is then
        // overwritten with false.
        MsgContentRes res = SUCC(channel, channelSupplier, id);
        res.success = Boolean.FALSE;
        res.errorCode = errorCode;
        res.errorMsg = errorMsg;
        return res;
    }
}
