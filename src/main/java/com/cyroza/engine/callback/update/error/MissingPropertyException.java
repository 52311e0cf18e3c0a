package com.cyroza.engine.callback.update.error;

import com.cyroza.engine.module.update.state.ConfValueException;

/**
 * A key of the update conf reply is absent or empty.
 */
public final class MissingPropertyException extends ConfValueException {
    public MissingPropertyException(String message) {
        super(message);
    }
}
