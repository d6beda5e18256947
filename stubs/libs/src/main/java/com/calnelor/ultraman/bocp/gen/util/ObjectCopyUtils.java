/*
 * Stand-in for com.calnelor.ultraman.bocp.gen.util.ObjectCopyUtils of the code generator's
 * runtime, which no registry serves. Written from its callers: the generated PATCH handlers merge
 * the request body onto the stored row with copyProperties(body, stored, true).
 */
package com.calnelor.ultraman.bocp.gen.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectCopyUtils {

    private ObjectCopyUtils() {
    }

    /**
     * Copies every readable property of source onto the same-named writable property of target
     * of a compatible type; with ignoreNull, null values are skipped so target keeps its own.
     *
     * @return target
     */
    public static <T> T copyProperties(Object source, T target, boolean ignoreNull) {
        try {
            for (PropertyDescriptor to : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
                Method write = to.getWriteMethod();
                Method read = write == null ? null : readMethod(source.getClass(), to.getName());
                if (read == null || !to.getPropertyType().isAssignableFrom(read.getReturnType())) {
                    continue;
                }
                Object value = read.invoke(source);
                if (value != null || !ignoreNull) {
                    write.invoke(target, value);
                }
            }
            return target;
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("cannot copy properties to " + target.getClass().getName(), e);
        }
    }

    private static Method readMethod(Class<?> type, String name) throws IntrospectionException {
        for (PropertyDescriptor from : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
            if (from.getName().equals(name)) {
                return from.getReadMethod();
            }
        }
        return null;
    }
}
