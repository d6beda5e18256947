/*
 * Plain mutable holder of a code, a message and a generic result. Every field starts null and
 * changes only through its setter; nothing checks or derives them.
 */
package com.calnelor.api.common.response;

/**
 * Response wrapper of the account service: a code, a message and the result.
 */
public class ResponseEntity<T> {

    private Integer code;

    private String message;

    private T result;

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return this.result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
