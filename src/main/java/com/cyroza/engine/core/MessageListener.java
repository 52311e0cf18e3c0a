package com.cyroza.engine.core;

/**
 * Receives informational and error messages as plain strings.
 */
public interface MessageListener {
    /**
     * info msg
     */
    void onInfo(String msg);

    /**
     * error Msg
     */
    void onError(String msg);
}
