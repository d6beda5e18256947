/*
 * Carries only a message string; there is no constructor that takes a cause.
 */
package com.calnelor.monkeyking.exception;

/**
 * Unchecked; thrown when no user is signed in.
 */
public class UserNotFoundException extends RuntimeException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
