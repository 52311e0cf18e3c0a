package com.cyroza.engine.common.code;

/**
 * Error codes are the part digit followed by the four-digit reason, e.g. "1" + "0101".
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static String compose(String part, String reason) {
        return part + reason;
    }
}
