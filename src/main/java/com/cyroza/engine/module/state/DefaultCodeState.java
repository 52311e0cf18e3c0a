/*
 * UpdateStateException whose getPrimaryCode sets the inherited code to ErrorCodes.compose("1",
 * "0300") and whose deactivate sets compose("2", "0300"); getSecondaryCode returns whichever value
 * was set last.
 */
package com.cyroza.engine.module.state;

import com.cyroza.engine.common.code.ErrorCodes;
import com.cyroza.engine.module.update.state.UpdateStateException;

public final class DefaultCodeState extends UpdateStateException {

    public DefaultCodeState(String str) {
        super(str);
    }

    @Override
    public final String getSecondaryCode() {
        return code;
    }

    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0300");
    }

    public final void deactivate() {
        code = ErrorCodes.compose("2", "0300");
    }

}
