// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: reads
// an object's fields by name through reflection. Called members only.
package io.bidmachine.utils;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The value of the field {@code name} of {@code target} or of its superclasses, or null. */
    public static Object findValue(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Looked up again in the superclass.
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** The value reached from {@code target} by following the fields named in {@code path}, or null. */
    public static Object findValueByPath(Object target, String[] path) {
        Object value = target;
        for (String name : path) {
            value = findValue(value, name);
            if (value == null) {
                return null;
            }
        }
        return value;
    }
}
