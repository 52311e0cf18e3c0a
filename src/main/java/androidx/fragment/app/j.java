package androidx.fragment.app;

import android.os.Bundle;

/**
 * Small app helpers: a one-entry Bundle and a text-number concatenation.
 */
public final class j {
    private j() {
    }

    /**
     * A Bundle holding the one string entry key=value.
     */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The text followed by the number.
     */
    public static String h(long value, String text) {
        return text + value;
    }
}
