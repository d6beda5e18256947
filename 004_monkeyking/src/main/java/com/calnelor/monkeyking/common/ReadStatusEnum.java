/*
 * Inbox read states with codes 0 and 1, as the readStatus fields document them. OTHER carries -1,
 * a value outside that 0/1 range. getValue and getStatus return the same code.
 */
package com.calnelor.monkeyking.common;

import com.calnelor.monkeyking.utils.BaseEnum;

/**
 * 站内信阅读状态
 */
public enum ReadStatusEnum implements BaseEnum<Integer> {
    /**
     * 未读
     */
    UN_READED(0, "未读"),
    /**
     * 已读
     */
    READED(1, "已读"),
    /**
     * 其他
     */
    OTHER(-1, "其他");

    private final Integer status;

    private final String statusDesc;

    ReadStatusEnum(Integer status, String statusDesc) {
        this.status = status;
        this.statusDesc = statusDesc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    @Override
    public Integer getValue() {
        return status;
    }
}
