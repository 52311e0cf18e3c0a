package common.core.util.display;

import app.prefs.DisplayUtils;

/**
 * dp to pixel conversion with the system display metrics.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
