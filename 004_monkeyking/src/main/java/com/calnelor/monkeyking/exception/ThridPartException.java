/*
 * Unchecked exception whose only constructor takes a message string.
 */
package com.calnelor.monkeyking.exception;

public class ThridPartException extends RuntimeException {
    public ThridPartException(String message) {
        super(message);
    }
}
