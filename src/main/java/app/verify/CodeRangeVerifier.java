/*
 * Checks whether an int is a defined google.rpc.Code number; Code.forNumber returns null for
 * unknown values.
 */
package app.verify;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeRangeVerifier implements Internal.EnumVerifier {
    public static final CodeRangeVerifier INSTANCE = new CodeRangeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return Code.forNumber(number) != null;
    }
}
