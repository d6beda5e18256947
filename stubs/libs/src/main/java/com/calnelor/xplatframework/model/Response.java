/*
 * Stand-in for com.calnelor.xplatframework.model.Response of the platform framework, which no
 * registry serves. Written from its callers: the common answer of the back-end services, a code
 * (Fail = 0, OK = 1), a message and a result.
 */
package com.calnelor.xplatframework.model;

public class Response<T> {

    public static final Integer OK = 1;
    public static final Integer Fail = 0;

    private Integer code;
    private String message;
    private T result;

    public static <T> Response<T> from(int code, String message, T result) {
        Response<T> response = new Response<>();
        response.setCode(code);
        response.setMessage(message);
        response.setResult(result);
        return response;
    }

    public static <T> Response<T> failed(String message) {
        return from(Fail, message, null);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
