/*
 * Unchecked exception holding only a message, with an explicit serialVersionUID declared.
 */
package com.calnelor.monkeyking.exception;

public class NoDataFoundException extends RuntimeException {
    private static final long serialVersionUID = 3389857462571862367L;

    public NoDataFoundException(String message) {
        super(message);
    }
}
