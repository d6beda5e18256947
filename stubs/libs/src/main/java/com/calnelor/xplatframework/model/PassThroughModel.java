/*
 * Part of the stand-ins for the back-end services' client libraries (no class of theirs): the base
 * of the stand-in models whose fields no file of the programs reads. Jackson keeps every field of
 * such a model's JSON here and writes them back, so a model that is passed on forwards what it was
 * given.
 */
package com.calnelor.xplatframework.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

public class PassThroughModel {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnySetter
    public void put(String name, Object value) {
        fields.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> fields() {
        return fields;
    }
}
