/*
 * Stand-in for com.calnelor.ultraman.bocp.gen.api.XfR, the response wrapper of the code
 * generator's runtime, which no registry serves. Written from its callers: every generated
 * controller returns XfR.ok(result) and nothing else.
 */
package com.calnelor.ultraman.bocp.gen.api;

public class XfR {

    private final int code;

    private final String message;

    private final Object data;

    private XfR(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Wraps the payload as it is, whatever it holds (a page, an entity, a boolean or null).
     */
    public static XfR ok(Object data) {
        return new XfR(0, "ok", data);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
