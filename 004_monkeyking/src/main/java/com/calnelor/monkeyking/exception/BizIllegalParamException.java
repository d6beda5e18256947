/*
 * Unchecked exception built from a message only, with no cause.
 */
package com.calnelor.monkeyking.exception;

public class BizIllegalParamException extends RuntimeException {
    public BizIllegalParamException(String message) {
        super(message);
    }
}
