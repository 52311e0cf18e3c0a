/*
 * Offers static varargs logging at info, debug and error levels, each building one space-separated
 * message with join before passing it to android.util.Log under TAG; log is another debug-level
 * entry point. isNetworkConnected checks the active network through the application held by
 * AppState, and isNetworkAvailable returns the same answer.
 */
package app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ad.update.AppState;

/**
 * The ad layer's log: joins its arguments with spaces and writes them to logcat under "AdLog".
 * Also answers whether the device is online.
 */
public final class AdLog {
    public static final String TAG = "AdLog";
    public static boolean enabled = true;
    public static boolean enable = true;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLog() {
    }

    public static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        // A null varargs array yields an empty message, and null elements print as "null".
        if (args != null) {
            for (Object arg : args) {
                // A space is added only once text exists, so leading empty strings vanish:
                // join("", "x", 3) gives "x 3".
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static void info(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void log(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, join(args));
    }

    public static boolean isNetworkConnected() {
        Context context = AppState.getApplication();
        // Before the application is set, the device counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }
}
