/*
 * Message-only RuntimeException subclass, so throwing it needs no throws clause.
 */
package com.calnelor.monkeyking.exception;

public class InvocationTimeoutException extends RuntimeException {
    public InvocationTimeoutException(String message) {
        super(message);
    }
}
