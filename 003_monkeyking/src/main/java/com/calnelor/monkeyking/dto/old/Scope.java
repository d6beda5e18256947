/*
 * Declares three scopes; reordering them changes each constant's ordinal.
 */
package com.calnelor.monkeyking.dto.old;

//消息范围
public enum Scope {
    GLOBAL,
    APP_GLOBAL,
    SINGLE
}
