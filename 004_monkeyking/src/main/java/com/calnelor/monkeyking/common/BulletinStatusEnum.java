/*
 * Two bulletin statuses with Integer codes 0 and 1 and descriptions. getValue returns the code for
 * BaseEnum, alongside the Lombok getters.
 */
package com.calnelor.monkeyking.common;

import com.calnelor.monkeyking.utils.BaseEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 公告状态 0:待发布 1:已发布, looked up by its status.
 */
@Getter
@AllArgsConstructor
public enum BulletinStatusEnum implements BaseEnum<Integer> {
    UN_ACTIVE(0, "待发布"),
    ACTIVE(1, "已发布");

    private final Integer status;
    private final String statusDesc;

    @Override
    public Integer getValue() {
        return status;
    }
}
