/*
 * Runs a Runnable on the main thread after a delay by posting it to a single handler bound to the
 * main looper.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedRunner
{
    public static final Handler mainHandler;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postDelayed(final long n, final Runnable runnable) {
        // The delay n is in milliseconds, and the runnable runs on the main thread.
        DelayedRunner.mainHandler.postDelayed(runnable, n);
    }
}
