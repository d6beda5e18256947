/*
 * Stand-in for com.calnelor.xplatsecurity.util.JsonUtils of the platform's sign-in library, which
 * no registry serves. Written from its callers: writes an object as JSON text for the logs.
 */
package com.calnelor.xplatsecurity.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtils() {
    }

    public static String writeObjectToJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return String.valueOf(value);
        }
    }
}
