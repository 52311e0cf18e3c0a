package com.cyroza.engine.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Device id sources: the Android id, and no hardware ids (MAC is not readable by apps).
 */
public final class IdSource {
    private IdSource() {
    }

    @SuppressLint("HardwareIds")
    public static List getDeviceIds(Context context) {
        List ids = new ArrayList();
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null && !id.isEmpty()) ids.add(id);
        } catch (RuntimeException ignored) {
        }
        return ids;
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    /** The build fingerprint's serial-free part: manufacturer, model and build id. */
    public static String getSystemId() {
        return android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/" + android.os.Build.ID;
    }
}
