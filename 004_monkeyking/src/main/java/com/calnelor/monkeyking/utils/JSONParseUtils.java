/*
 * Reads a required string from a hutool JSONObject and throws the caller's own exception when the
 * object is null or the value is missing or empty.
 */
package com.calnelor.monkeyking.utils;

import cn.hutool.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class JSONParseUtils {

    /**
     * JSONObject中key对应的String
     * @param jsonObject
     * @param key
     * @param defaultException 当value为""或jsonObject不存在key时抛出的异常
     * @return
     */
    public static String getString(JSONObject jsonObject, String key, Exception defaultException) throws Exception {
        String res = "";
        // res is assigned inside the condition, so the value returned is the one just checked.
        if(jsonObject == null || StringUtils.isEmpty(res = jsonObject.getStr(key))) {
            //如果为空字符串或为没key值
            throw defaultException;
        }
        return res;

    }
}
