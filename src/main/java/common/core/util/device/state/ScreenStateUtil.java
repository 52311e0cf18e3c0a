package common.core.util.device.state;

import android.content.Context;

/**
 * Device state: whether a network is connected.
 */
public final class ScreenStateUtil {
    private ScreenStateUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.google.firebase.NetworkHelper.isConnected(context);
    }
}
