package app.prefs;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and the screen size. The conversions without a Context use the system
 * display metrics; results are rounded to the nearest pixel.
 */
public final class DisplayUtils {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Screen height in pixels.
     */
    public static final int state = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Screen density in dots per inch.
     */
    public static final int density = Resources.getSystem().getDisplayMetrics().densityDpi;

    private DisplayUtils() {
    }

    private static int toPx(DisplayMetrics metrics, float dp) {
        return Math.round(dp * metrics.density);
    }

    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPixels(float dp) {
        return dpToPx(dp);
    }
}
