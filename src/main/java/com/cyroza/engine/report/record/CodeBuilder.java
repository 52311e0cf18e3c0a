package com.cyroza.engine.report.record;

import com.cyroza.engine.common.code.ErrorCodes;

/**
 * Builds report error codes; same layout as ErrorCodes.
 */
public final class CodeBuilder {
    private CodeBuilder() {
    }

    public static String build(String part, String reason) {
        return ErrorCodes.compose(part, reason);
    }
}
