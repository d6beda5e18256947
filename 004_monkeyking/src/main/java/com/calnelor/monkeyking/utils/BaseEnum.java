/*
 * Lets enums that carry a value find their constant by it: getEnum returns the first constant
 * whose getValue equals the value, or empty for null or no match.
 */
package com.calnelor.monkeyking.utils;

import java.util.Optional;

import lombok.NonNull;

import org.apache.commons.lang3.EnumUtils;

public interface BaseEnum<T> {
    T getValue();

    static <E extends Enum<E> & BaseEnum<T>, T> Optional<E> getEnum(@NonNull Class<E> clazz, T value) {
        return value == null ? Optional.empty()
                : Optional.of(EnumUtils.getEnumList(clazz)
                .stream().filter(c -> value.equals(c.getValue())).findFirst())
                .orElse(Optional.empty());
    }
}
