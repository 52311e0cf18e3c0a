/*
 * UpdateStateException whose getSecondaryCode returns the inherited code; deactivate sets it to
 * ErrorCodes.compose("2", "0102"), and getPrimaryCode sets it to compose("1", "0101").
 */
package com.cyroza.engine.module.state;

import com.cyroza.engine.common.code.ErrorCodes;
import com.cyroza.engine.module.update.state.UpdateStateException;

public final class UpdateCodeState extends UpdateStateException {

    public UpdateCodeState(String codeType) {
        super(codeType);
    }

    @Override
    public final String getSecondaryCode() {
        return code;
    }

    public final void deactivate() {
        code = ErrorCodes.compose("2", "0102");
    }

    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0101");
    }
}
