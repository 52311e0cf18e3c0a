package com.cyroza.engine.module.update.state;

/**
 * A failed update step with its error code (part digit + reason, see ErrorCodes); subclasses
 * set the code for the engine part or the signature-library part.
 */
public abstract class UpdateStateException extends Exception {
    protected String code;

    public UpdateStateException(String message) {
        super(message);
    }

    public UpdateStateException(Throwable cause) {
        super(cause);
    }

    public String getSecondaryCode() {
        return code;
    }
}
