/*
 * Unchecked exception; callers supply just a message, with no wrapped cause.
 */
package com.calnelor.monkeyking.exception;

public class InvocationException extends RuntimeException {
    public InvocationException(String message) {
        super(message);
    }
}
