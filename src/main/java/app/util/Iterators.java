package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import com.jallaren.antivirus.CrashApplication;

/**
 * App helpers that the shrinker had merged into Guava's Iterators: the running Application, and
 * whether this build is debuggable.
 */
public final class Iterators {
    private Iterators() {}

    public static Application a() {
        return CrashApplication.instance;
    }

    public static boolean c(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
