/*
 * Validates integers as LogSeverity enum numbers for protobuf, through one shared stateless
 * instance.
 */
package app.severity;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.Internal;

public final class SeverityVerifier implements Internal.EnumVerifier {
    public static final SeverityVerifier INSTANCE = new SeverityVerifier();

    @Override
    public final boolean isInRange(int i) {
        // Unrecognized numbers yield null here, so they are rejected.
        return LogSeverity.forNumber(i) != null;
    }
}
