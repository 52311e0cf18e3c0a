// Stand-in for the Batmobi (etap) EtapLib: load() hands an EtapNative with the requested number of test ads to the listener on the main looper (an empty placement id fails).
package com.etap;

import stand.ads.TestAd;

public class EtapLib {
    public static void load(final EtapBuild build) {
        TestAd.post(() -> {
            if (build.placementId == null || build.placementId.isEmpty()) {
                build.listener.onAdError(new AdError("Invalid placement id"));
            } else {
                build.listener.onAdLoadFinish(new EtapNative(Math.max(1, build.adsNum), build.listener));
            }
        });
    }
}
