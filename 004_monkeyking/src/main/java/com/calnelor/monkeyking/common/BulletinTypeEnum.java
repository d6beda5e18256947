/*
 * Four bulletin types with Integer codes 0 to 3 and descriptions. getValue returns the code for
 * BaseEnum, alongside getBulletinType.
 */
package com.calnelor.monkeyking.common;

import com.calnelor.monkeyking.utils.BaseEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 公告类型 0 新闻动态 1 行业资讯 2 公告通知 3 其他公告, looked up by its type.
 */
@Getter
@AllArgsConstructor
public enum BulletinTypeEnum implements BaseEnum<Integer> {
    NEWS(0, "新闻动态"),
    INDUSTRY_INFO(1, "行业资讯"),
    NOTICE(2, "公告通知"),
    OTHER(3, "其他公告");

    private final Integer bulletinType;
    private final String desc;

    @Override
    public Integer getValue() {
        return bulletinType;
    }
}
