/*
 * Counts whole days between two millisecond timestamps.
 */
package com.calnelor.phoenix.seller.openapi.utils;

/**
 * 日期工具
 */
public final class DateFormatUtil {

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private DateFormatUtil() {
    }

    /**
     * 从开始到结束经过的整天数（毫秒时间戳，不足一天舍去；结束早于开始时为负数）
     */
    public static Long getDaysFrom(long start, long end) {
        // floorDiv rounds down: 1.5 days (129,600,000 ms) gives 1, but −1 ms gives −1, not 0.
        return Math.floorDiv(end - start, MILLIS_PER_DAY);
    }
}
