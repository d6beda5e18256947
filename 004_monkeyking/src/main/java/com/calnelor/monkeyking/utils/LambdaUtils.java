/*
 * Wraps a two-argument consumer so that a forEach also passes a running index.
 */
package com.calnelor.monkeyking.utils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * lambda 工具
 */
public class LambdaUtils {

    /**
     * 给 forEach 的元素带上从 0 开始的下标
     */
    public static <T> Consumer<T> consumerWithIndex(BiConsumer<T, Integer> consumer) {
        // Each call creates its own counter, so every returned consumer starts at 0.
        AtomicInteger index = new AtomicInteger();
        return item -> consumer.accept(item, index.getAndIncrement());
    }
}
