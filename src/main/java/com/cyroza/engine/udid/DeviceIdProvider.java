/*
 * Lazily fetches three identifiers from a shared IdBackend and caches each one in a static field
 * under the class lock. Each getter returns "ERR_D" when there is no backend or when the backend
 * returns an empty value. An empty result does not count as a cache hit, so the next call asks the
 * backend again.
 */
package com.cyroza.engine.udid;

import android.text.TextUtils;

public final class DeviceIdProvider {
    private static IdBackend provider;
    private static String primaryId;
    private static String secondaryId;
    private static String tertiaryId;

    public static boolean isProviderReady() {
        // Locks the class, as the synchronized getters do, so this provider check cannot
        // interleave with them.
        synchronized (DeviceIdProvider.class) {
            if (provider == null || !provider.isReady()) {
                return false;
            }
        }
        return true;
    }

    public static synchronized String getPrimaryId() {
        if (provider == null) {
            return "ERR_D";
        }
        if (!TextUtils.isEmpty(primaryId)) {
            return primaryId;
        }
        primaryId = provider.getPrimaryId();
        if (TextUtils.isEmpty(primaryId)) {
            return "ERR_D";
        }
        return primaryId;
    }

    public static synchronized String getSecondaryId() {
        if (provider == null) {
            return "ERR_D";
        }
        if (!TextUtils.isEmpty(secondaryId)) {
            return secondaryId;
        }
        secondaryId = provider.getSecondaryId();
        if (TextUtils.isEmpty(secondaryId)) {
            return "ERR_D";
        }
        return secondaryId;
    }

    public static synchronized String getTertiaryId() {
        if (provider == null) {
            return "ERR_D";
        }
        if (!TextUtils.isEmpty(tertiaryId)) {
            return tertiaryId;
        }
        tertiaryId = provider.getTertiaryId();
        if (TextUtils.isEmpty(tertiaryId)) {
            return "ERR_D";
        }
        return tertiaryId;
    }
}
