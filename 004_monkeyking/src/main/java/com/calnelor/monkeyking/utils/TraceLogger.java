/*
 * Adds the current request id to info messages as a final argument, with a matching {} appended to
 * the format.
 */
package com.calnelor.monkeyking.utils;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 这里只是给项目部分log额外加上requestId
 * 不在这里定义logback的格式
 * 只是添加一个固定参数
 */
public class TraceLogger {

    private static final Logger log = LoggerFactory.getLogger(TraceLogger.class);

    public static void info(String format, Object... objects) {
        log.info(format +" and requestId = {}", ArrayUtils.add(objects, RequestIdHolder.getRequestId()));
    }
}
