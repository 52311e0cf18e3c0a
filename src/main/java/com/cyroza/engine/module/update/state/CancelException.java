package com.cyroza.engine.module.update.state;

/**
 * The update was cancelled by the caller.
 */
public final class CancelException extends UpdateStateException {
    public CancelException() {
        super("update cancelled");
        code = "00001";
    }
}
