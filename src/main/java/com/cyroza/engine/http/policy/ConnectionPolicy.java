package com.cyroza.engine.http.policy;

/**
 * Reads the "sdk.http.connection" bit mask: bit 2 = close connections after each request.
 */
public final class ConnectionPolicy {
    private ConnectionPolicy() {
    }

    public static boolean matches(Object value, int bit) {
        if (value == null) return false;
        try {
            int mask = value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
            return (mask & bit) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
