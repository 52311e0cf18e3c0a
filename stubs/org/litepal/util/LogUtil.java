// Stand-in for LitePal's LogUtil: debug messages go to the log.
package org.litepal.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
