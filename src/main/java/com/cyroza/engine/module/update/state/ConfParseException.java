package com.cyroza.engine.module.update.state;

import com.cyroza.engine.common.code.ErrorCodes;

/**
 * An update conf reply that is empty or lacks a required value.
 */
public final class ConfParseException extends UpdateStateException {
    public ConfParseException(String message) {
        super(message);
    }

    public ConfParseException(Throwable cause) {
        super(cause);
    }

    /** Failure in the signature-library conf. */
    public final void deactivate() {
        code = ErrorCodes.compose("2", "0802");
    }

    /** Failure in the engine conf. */
    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0801");
    }
}
