/*
 * Fills ${key} placeholders in a template from a map, using an AtomicReference to carry each
 * result between lambda calls.
 */
package com.calnelor.monkeyking.utils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class StringReplaceUtils {

    /**
     * 根据传入map，吧content中的 ${key} 替换成 value
     * @param content
     * @param param
     * @return
     */
    public static String replaceStr(String content, Map<String, String> param) {
        AtomicReference<String> result = new AtomicReference<>(content);
        if(param == null ||  param.isEmpty()) {
            return content;
        }
        param.forEach((k, v) -> {
            // Each entry works on the previous result, so an inserted value that contains another
            // ${key} may be replaced too, depending on iteration order.
            result.set(result.get().replace("${" + k + "}", v));
        });
        return result.get();
    }
}
