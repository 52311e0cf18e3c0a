// Stand-in for Firebase Remote Config: no fetch; every key reads its default (booleans false), or a value set in defaults.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private static final e instance = new e();

    /**
     * In-app default values by key.
     */
    public final Map<String, Object> defaults = new HashMap<>();

    /**
     * getInstance().
     */
    public static e e() {
        return instance;
    }

    /**
     * getBoolean(key): the default value, false when none is set.
     */
    public boolean c(String key) {
        Object value = defaults.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
