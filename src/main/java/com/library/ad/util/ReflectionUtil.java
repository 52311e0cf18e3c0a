package com.library.ad.util;

import java.lang.reflect.Field;

import app.monitor.AdLog;

/**
 * Sets a field by its type, for fields a library keeps private.
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    /**
     * Sets value into the first field of target (or its superclasses) declared with type
     * fieldType; false when there is none.
     */
    public static boolean setField(Object target, Class<?> fieldType, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == fieldType) {
                    try {
                        field.setAccessible(true);
                        field.set(target, value);
                        return true;
                    } catch (IllegalAccessException e) {
                        AdLog.error("setField", e.toString());
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
