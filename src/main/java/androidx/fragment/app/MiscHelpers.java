package androidx.fragment.app;

import android.os.Bundle;

/**
 * Small app helpers: a one-entry Bundle and a text-number concatenation.
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /**
     * A Bundle holding the one string entry key=value.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The text followed by the number.
     */
    public static String withNumber(long value, String text) {
        return text + value;
    }
}
