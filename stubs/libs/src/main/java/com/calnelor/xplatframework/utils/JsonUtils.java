/*
 * Stand-in for com.calnelor.xplatframework.utils.JsonUtils of the platform framework, which no
 * registry serves. Written from its callers: writes an object as JSON text for the logs.
 */
package com.calnelor.xplatframework.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtils() {
    }

    public static String writeObjectToFastJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return String.valueOf(value);
        }
    }
}
