/*
 * Checked exception with a message and a separate detail string that stays null until setDetail is
 * called.
 */
package com.cyroza.engine.error;

public final class EngineException extends Exception {
    private String detail;

    public EngineException(String msg) {
        super(msg);
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final String getDetail() {
        return detail;
    }
}
