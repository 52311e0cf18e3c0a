// Stand-in for MoPub MoPubRewardedVideos: loadRewardedVideo() readies one test video for the unit and reports success to the listener on the main looper (an empty unit id fails); hasRewardedVideo() tells whether one is ready.
package com.mopub.mobileads;

import java.util.HashSet;
import java.util.Set;

import stand.ads.TestAd;

public class MoPubRewardedVideos {
    private static final Set<String> READY = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        TestAd.post(() -> {
            MoPubRewardedVideoListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
                return;
            }
            READY.add(adUnitId);
            if (l != null) {
                l.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return READY.contains(adUnitId);
    }
}
