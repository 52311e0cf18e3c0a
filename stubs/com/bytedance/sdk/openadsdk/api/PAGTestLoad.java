// Stand-in helper for the Pangle loads: PAGSdk.init records the app context here; a load posts the ad to the listener on the main looper, or fails when the SDK is not initialised (4000) or the slot id is empty (40006).
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;

import stand.ads.TestAd;

public final class PAGTestLoad {
    public static Context context;

    private PAGTestLoad() {
    }

    public static <T> void deliver(final String slotId, final PAGLoadListener<T> listener, final T ad) {
        TestAd.post(() -> {
            if (context == null) {
                listener.onError(4000, "Pangle SDK is not initialised");
            } else if (slotId == null || slotId.isEmpty()) {
                listener.onError(40006, "Invalid slot id");
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
