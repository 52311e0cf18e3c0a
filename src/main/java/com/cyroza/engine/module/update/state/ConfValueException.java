package com.cyroza.engine.module.update.state;

/**
 * A required value of an update conf is missing.
 */
public class ConfValueException extends RuntimeException {
    public ConfValueException(String message) {
        super(message);
    }
}
