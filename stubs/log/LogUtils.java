// Stand-in for the communication library's logger (log.LogUtils): writes to the Android log.
package log;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("Communication", message);
    }
}
