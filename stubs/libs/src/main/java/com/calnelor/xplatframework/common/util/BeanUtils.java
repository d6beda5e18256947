/*
 * Stand-in for com.calnelor.xplatframework.common.util.BeanUtils of the platform framework, which
 * no registry serves. Written from its callers: copies the source's properties onto the target's
 * properties of the same name and a fitting type; with a PassThroughModel target, the values that find no property
 * there (and a PassThroughModel source's own fields) are kept as the target's pass-through fields.
 */
package com.calnelor.xplatframework.common.util;

import com.calnelor.xplatframework.model.PassThroughModel;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ClassUtils;

public final class BeanUtils {

    private BeanUtils() {
    }

    public static void copyProperties(Object source, Object target) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        Map<String, Object> values = new LinkedHashMap<>();
        if (source instanceof PassThroughModel) {
            values.putAll(((PassThroughModel) source).fields());
        }
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            if (property.getReadMethod() != null && property.getReadMethod().getDeclaringClass() != Object.class
                    && property.getReadMethod().getDeclaringClass() != PassThroughModel.class) {
                values.put(property.getName(), from.getPropertyValue(property.getName()));
            }
        }
        values.forEach((name, value) -> {
            if (to.isWritableProperty(name)) {
                if (ClassUtils.isAssignableValue(to.getPropertyType(name), value)) {
                    to.setPropertyValue(name, value);
                }
            } else if (value != null && target instanceof PassThroughModel) {
                ((PassThroughModel) target).put(name, value);
            }
        });
    }
}
