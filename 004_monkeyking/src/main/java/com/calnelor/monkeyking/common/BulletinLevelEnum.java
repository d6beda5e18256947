/*
 * Bulletin privilege levels, each with an Integer code from 0 to 3 and a description. getValue
 * hands the code to BaseEnum.
 */
package com.calnelor.monkeyking.common;

import com.calnelor.monkeyking.utils.BaseEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 公告权限 0 全平台 1 应用 2 租户 3 公司, looked up by its level; a bulletin's cache key is
 * "level-privilegeValue".
 */
@Getter
@AllArgsConstructor
public enum BulletinLevelEnum implements BaseEnum<Integer> {
    PLAT_LEVEL(0, "全平台"),
    APP_LEVEL(1, "应用"),
    TENANT_LEVEL(2, "租户"),
    COMPANY_LEVEL(3, "公司");

    /**
     * Lombok also exposes this as getBulletinLevel, which returns the same value as getValue.
     */
    private final Integer bulletinLevel;
    private final String desc;

    @Override
    public Integer getValue() {
        return bulletinLevel;
    }
}
