/*
 * Unchecked message-only exception declaring a fixed serialVersionUID for its serialized form.
 */
package com.calnelor.monkeyking.exception;

public class DuplicationException extends RuntimeException {
    private static final long serialVersionUID = 4161299998151198599L;

    public DuplicationException(String message) {
        super(message);
    }
}
