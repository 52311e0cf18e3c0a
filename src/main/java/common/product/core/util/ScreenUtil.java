package common.product.core.util;

import android.content.Context;

/**
 * Window size helper.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * Height of the display in pixels.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
