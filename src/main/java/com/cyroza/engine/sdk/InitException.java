/*
 * Exception for a failed SDK start-up. Every constructor prefixes its message with "AVL init
 * failed.", built from either a numeric code or a text message.
 */
package com.cyroza.engine.sdk;

public final class InitException extends Exception {
    public InitException(int code) {
        super(android.support.v4.media.StringHelpers.withNumber(code, "AVL init failed. code:"));
    }

    public InitException(String message) {
        super(android.support.v4.media.StringHelpers.withPrefix("AVL init failed. ", message));
    }

    public InitException(String message, Throwable th) {
        super(android.support.v4.media.StringHelpers.withPrefix("AVL init failed. ", message), th);
    }
}
