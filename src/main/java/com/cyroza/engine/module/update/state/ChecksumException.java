package com.cyroza.engine.module.update.state;

import com.cyroza.engine.common.code.ErrorCodes;

/**
 * The downloaded file's MD5 differs from the one the server announced.
 */
public final class ChecksumException extends UpdateStateException {
    public ChecksumException(String message) {
        super(message);
    }

    /** Failure in the signature-library part. */
    public final void deactivate() {
        code = ErrorCodes.compose("2", "0602");
    }

    /** Failure in the engine part. */
    public final void getPrimaryCode() {
        code = ErrorCodes.compose("1", "0601");
    }
}
