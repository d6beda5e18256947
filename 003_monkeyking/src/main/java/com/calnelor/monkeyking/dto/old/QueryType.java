/*
 * Declares two query kinds; ordinals follow declaration order, SINGLE first.
 */
package com.calnelor.monkeyking.dto.old;

public enum QueryType {
    SINGLE,
    GLOBAL,
}
