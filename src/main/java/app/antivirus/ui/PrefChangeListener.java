/*
 * Listens for shared-preference changes for the scan activity. When the changed key is "deeplink",
 * it reads that key's string and the "timestamp" long, reinterpreting its bits as a double.
 */
package app.antivirus.ui;

import android.content.SharedPreferences;

import com.jallaren.antivirus.atf.AtfScanActivity;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AtfScanActivity activity;

    public PrefChangeListener(AtfScanActivity atfScanActivity) {
        this.activity = atfScanActivity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("deeplink".equals(key)) {
            sharedPreferences.getString(key, null);
            Double.longBitsToDouble(sharedPreferences.getLong("timestamp", 0L));
        }
    }
}
