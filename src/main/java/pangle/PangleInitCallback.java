package pangle;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Result of the Pangle SDK start in CrashApplication; only logged, ads load either way once the
 * SDK reports success.
 */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    public static boolean initialized;

    @Override
    public void success() {
        initialized = true;
        Log.d("Pangle", "init success");
    }

    @Override
    public void fail(int code, String message) {
        Log.w("Pangle", "init failed: " + code + " " + message);
    }
}
