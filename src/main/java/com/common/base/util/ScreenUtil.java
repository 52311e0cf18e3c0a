package com.common.base.util;

import android.content.Context;

/**
 * Screen size helper.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
