// Stand-in for old obfuscated Google Mobile Ads logging helper a_2: c logs an error, d logs a warning, to Logcat.
package c.d.b.f.e.l.t;

import android.util.Log;

public class a_2 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
