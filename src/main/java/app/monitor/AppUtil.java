package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.lang.reflect.Field;

import ad.update.AppState;

/**
 * Process and package helpers of the ad layer.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * True when this process is the app's main process (named like the package).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static long getVersionCode() {
        Context context = AppState.getApplication();
        if (context == null) {
            return 0L;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * The value of the first field of target (or its superclasses) whose type is type, or null.
     */
    public static Object getFieldOfType(Object target, Class<?> type) {
        for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        return field.get(target);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
