package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import com.jallaren.antivirus.CrashApplication;

/**
 * The running Application, and whether this build is debuggable (helpers that the shrinker had
 * merged into Guava's Iterators).
 */
public final class AppRuntime {
    private AppRuntime() {}

    public static Application getApplication() {
        return CrashApplication.instance;
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
