package common.product.core.feature.charge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jallaren.antivirus.CrashApplication;

/**
 * Battery charge state.
 */
public final class ChargeInfo {
    private ChargeInfo() {
    }

    /**
     * The battery level in percent (0 to 100), from the last battery broadcast; context null uses
     * the application. 0 when unknown.
     */
    public static float getRate(Context context) {
        Context ctx = context != null ? context : CrashApplication.appContext;
        Intent battery = ctx == null ? null
                : ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0f;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? 0f : level * 100f / scale;
    }
}
