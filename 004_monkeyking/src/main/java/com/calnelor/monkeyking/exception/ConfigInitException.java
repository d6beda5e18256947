/*
 * RuntimeException subclass whose single constructor passes a message to super.
 */
package com.calnelor.monkeyking.exception;

public class ConfigInitException extends RuntimeException {
    public ConfigInitException(String message) {
        super(message);
    }
}
