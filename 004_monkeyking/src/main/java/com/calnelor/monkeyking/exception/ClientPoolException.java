/*
 * Unchecked exception with a message-only constructor and no cause parameter.
 */
package com.calnelor.monkeyking.exception;

public class ClientPoolException extends RuntimeException {
    public ClientPoolException(String message) {
        super(message);
    }
}
