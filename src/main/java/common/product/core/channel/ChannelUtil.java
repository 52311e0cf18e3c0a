package common.product.core.channel;

import android.content.Context;
import android.os.Build;

import app.power.AppUtils;

/**
 * Channel and platform helpers.
 */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannelId(Context context) {
        return AppUtils.getChannelId(context);
    }

    /**
     * True from Android 8.0 (API 26), which needs notification channels and the overlay window
     * type TYPE_APPLICATION_OVERLAY.
     */
    public static boolean isOreoOrLater(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
