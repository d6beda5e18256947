package com.calnelor.monkeyking.utils;

import java.util.function.Function;

public class ObjectCheckAndExcuteUtils {

    /**
     * 验证传入的参数，根据不同参数进行相应的结果
     *
     * 这方法会throw exception，简单__是个!是个!!思考之后才能调用
     *
     * @param studingStr 正在校验的参数
     * @param checkFunction 用于验证的函数，用于验证studingStr
     * @param ifFunction 当验证成功的时候进行的方法，有参数studingStr
     * @param exception 验证不通时，throw的exception
     * @param <T> ifFunction的输出结果
     * @param <O> ifFunction的输入参数
     * @return ifFunction的输出结果
     */
    public static <T, O> T docheckAndExcute(O studingStr, Function<O, Boolean> checkFunction, Function<O, T> ifFunction, Exception exception) throws Exception {
        // A null checkFunction always throws, before the value is looked at.
        if(checkFunction == null) {
            throw new RuntimeException("StringCheckUtils docheckAndExcute 中参数 checkFunction 不能为空");
        }
        // A null Boolean from checkFunction throws NullPointerException on unboxing.
        if(checkFunction.apply(studingStr)) {
            if(ifFunction != null) {
                return ifFunction.apply(studingStr);
            } else {
                // A missing ifFunction and an ifFunction returning null both give null, so callers
                // cannot tell them apart.
                return null;
            }
        } else {
            // With no exception given, a failed check returns null instead of throwing.
            if(exception == null) {
                return null;
            } else {
                throw exception;
            }
        }
    }

    /**
     * 验证传入的参数，根据不同参数进行相应的结果
     * @param studingStr 正在校验的参数
     * @param checkFunction 用于验证的函数，用于验证studingStr
     * @param ifFunction 当验证成功的时候进行的方法，有参数studingStr
     * @param <T> ifFunction的输出结果
     * @param <O> ifFunction的输入参数
     * @return ifFunction的输出结果
     */
    public static <T, O> T docheckAndExcute(O studingStr, Function<O, Boolean> checkFunction, Function<O, T> ifFunction) {
        // Same rules as the variant with an exception, except that a failed check never throws.
        if(checkFunction == null) {
            throw new RuntimeException("StringCheckUtils docheckAndExcute 中参数 checkFunction 不能为空");
        }
        if(checkFunction.apply(studingStr)) {
            if(ifFunction != null) {
                return ifFunction.apply(studingStr);
            } else {
                return null;
            }
        } else {
            // A failed check gives null, just like a passing check with no ifFunction.
            return null;
        }
    }

    /**
     * 验证传入的参数，根据不同参数进行相应的结果
     * @param studingStr 正在校验的参数
     * @param checkFunction 用于验证的函数，用于验证studingStr
     * @param ifFunction 当验证成功的时候进行的方法，有参数studingStr
     * @param elseFunction 当验证不成功的时候进行的方法，有参数studingStr
     * @param <T> ifFunction的输出结果
     * @param <O> ifFunction的输入参数
     * @return ifFunction的输出结果
     */
    public static <T, O> T docheckAndExcute(O studingStr, Function<O, Boolean> checkFunction, Function<O, T> ifFunction,Function<O, T> elseFunction) {
        // Like the variants above, but a failed check runs elseFunction instead of throwing or
        // returning null.
        if(checkFunction == null) {
            throw new RuntimeException("StringCheckUtils docheckAndExcute 中参数 checkFunction 不能为空");
        }
        if(checkFunction.apply(studingStr)) {
            if(ifFunction != null) {
                return ifFunction.apply(studingStr);
            } else {
                return null;
            }
        } else {
            // elseFunction receives the same input that failed the check.
            if(elseFunction != null) {
                return elseFunction.apply(studingStr);
            } else {
                return null;
            }
        }
    }
}
