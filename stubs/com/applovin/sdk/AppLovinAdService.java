// Stand-in for AppLovin (legacy API) AppLovinAdService: loadNextAd / loadNextAdForZoneId hand one test ad to the listener on the main looper (a zone load with an empty zone fails with code -1).
package com.applovin.sdk;

import stand.ads.TestAd;

public class AppLovinAdService {
    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        TestAd.post(() -> listener.adReceived(new AppLovinAd(size)));
    }

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        TestAd.post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.failedToReceiveAd(-1);
            } else {
                listener.adReceived(new AppLovinAd(null));
            }
        });
    }
}
