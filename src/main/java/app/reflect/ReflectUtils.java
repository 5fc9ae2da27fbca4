/*
 * Provides static reflection helpers: one tests whether a class is a primitive, String or boxed
 * primitive, and another reduces a generic Type to its raw Class.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtils {
    /**
     * The argument must not be null, because isPrimitive is called on it first; any class outside
     * the listed types, such as an enum, returns false.
     */
    public static boolean isSimpleType(Class<?> clazz) {
        if (clazz.isPrimitive()) {
            return true;
        }
        if (clazz.equals(String.class)) {
            return true;
        }
        if (clazz.equals(Integer.class)) {
            return true;
        }
        if (clazz.equals(Long.class)) {
            return true;
        }
        if (clazz.equals(Double.class)) {
            return true;
        }
        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        // Void is accepted as well, alongside void.class, which isPrimitive already covers.
        if (clazz.equals(Void.class)) {
            return true;
        }
        return false;
    }

    public static Class<?> getRawClass(Type type) {
        Type sType = type;
        // Unwraps ParameterizedType layers until a Class remains, so List<String> yields
        // List.class. Type variables, wildcards and generic arrays throw IllegalArgumentException.
        while (!(sType instanceof Class<?>)) {
            if (sType instanceof ParameterizedType) {
                sType = ((ParameterizedType) sType).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) sType;
    }
}
