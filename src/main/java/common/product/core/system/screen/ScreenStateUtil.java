/*
 * Reports whether the device screen is interactive, using PowerManager.
 */
package common.product.core.system.screen;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state.
 */
public final class ScreenStateUtil {
    private ScreenStateUtil() {
    }

    /**
     * True while the screen is on.
     */
    public static boolean checkScreenState(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as the screen being off, so callers get false.
        return power != null && power.isInteractive();
    }
}
