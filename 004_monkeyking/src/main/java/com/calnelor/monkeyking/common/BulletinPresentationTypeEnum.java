/*
 * Bulletin display positions keyed by string codes. The combined code is the two single codes
 * joined by a comma, so "1,0" equals no constant's code.
 */
package com.calnelor.monkeyking.common;

import com.calnelor.monkeyking.utils.BaseEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 公告位置 0 弹框 1 滚动栏 "0,1" 弹框，滚动栏, looked up by the stored position text.
 */
@Getter
@AllArgsConstructor
public enum BulletinPresentationTypeEnum implements BaseEnum<String> {
    POPUP("0", "弹框"),
    SCROLL("1", "滚动栏"),
    POPUP_AND_SCROLL("0,1", "弹框，滚动栏");

    private final String presentationType;
    private final String presentationDesc;

    @Override
    public String getValue() {
        return presentationType;
    }
}
