/*
 * UpdateStateException where deactivate sets the inherited code to ErrorCodes.compose("2",
 * "0702"), getPrimaryCode sets compose("1", "0701"), and getSecondaryCode returns the value most
 * recently set.
 */
package com.cyroza.engine.module.state;

import com.cyroza.engine.common.code.ErrorCodes;
import com.cyroza.engine.module.update.state.UpdateStateException;

public final class NetCodeState extends UpdateStateException {
    public NetCodeState(String value) {
        super(value);
    }

    @Override
    public final String getSecondaryCode() {
        return code;
    }

    public final void deactivate() {
        code = ErrorCodes.compose("2", "0702");
    }

    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0701");
    }

}
