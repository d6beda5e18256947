/*
 * Checks a String against the fixed message types sms, inbox and email, ignoring case, as the
 * ConstraintValidator for MessageTypeValidator.
 */
package com.calnelor.monkeyking.dto.validator;

import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.util.StringUtils;

/**
 * @description：消息类型验证器
 */
public class MessageTypeValidatorImpl implements ConstraintValidator<MessageTypeValidator, String> {

    //类型列表 sms|email|inbox
    private static final List<String> TYPE_LIST  = Arrays.asList("sms", "inbox", "email");

    @Override
    public boolean isValid(String val, ConstraintValidatorContext constraintValidatorContext) {
        // Null or empty values fail, and no other check can then pass them; otherwise "SMS" is
        // lowercased and passes, while " sms" with a space fails.
        if (StringUtils.isEmpty(val) || !TYPE_LIST.contains(val.toLowerCase())) {
            return false;
        }
        return true;
    }
}
