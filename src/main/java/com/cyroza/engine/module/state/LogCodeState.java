/*
 * UpdateStateException built from a message or a cause; getPrimaryCode sets the inherited code to
 * ErrorCodes.compose("1", "0401"), deactivate sets compose("2", "0402"), and getSecondaryCode
 * returns the latest of these.
 */
package com.cyroza.engine.module.state;

import com.cyroza.engine.common.code.ErrorCodes;
import com.cyroza.engine.module.update.state.UpdateStateException;

public final class LogCodeState extends UpdateStateException {

    public LogCodeState(String message) {
        super(message);
    }

    public LogCodeState(Throwable error) {
        super(error);
    }

    @Override
    public final String getSecondaryCode() {
        return code;
    }

    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0401");
    }

    public final void deactivate() {
        code = ErrorCodes.compose("2", "0402");
    }

}
