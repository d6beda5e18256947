/*
 * Stand-in for io.geewit.core.jackson.databind.deserializer.EnumNameDeserializer of the geewit
 * Jackson library, which no registry serves. Written from its callers: a subclass names the enum
 * as its type argument and JSON strings are read as constant names.
 */
package io.geewit.core.jackson.databind.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class EnumNameDeserializer<E extends Enum<E>> extends JsonDeserializer<E> {

    private final Class<E> enumClass;

    @SuppressWarnings("unchecked")
    public EnumNameDeserializer() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        this.enumClass = (Class<E>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    @Override
    public E deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String name = parser.getValueAsString();
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        throw context.weirdStringException(name, enumClass, "not one of the constant names of " + enumClass.getSimpleName());
    }

    @Override
    public Class<?> handledType() {
        return enumClass;
    }
}
