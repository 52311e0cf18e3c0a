/*
 * UpdateStateException where deactivate stores ErrorCodes.compose("2", "0502") in the inherited
 * code, getPrimaryCode stores compose("1", "0501"), and getSecondaryCode returns the value most
 * recently stored.
 */
package com.cyroza.engine.module.state;

import com.cyroza.engine.common.code.ErrorCodes;
import com.cyroza.engine.module.update.state.UpdateStateException;

public final class ScanCodeState extends UpdateStateException {
    public ScanCodeState(String codeType) {
        super(codeType);
    }

    public final void deactivate() {
        code = ErrorCodes.compose("2", "0502");
    }

    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0501");
    }

    @Override
    public final String getSecondaryCode() {
        return code;
    }

}
