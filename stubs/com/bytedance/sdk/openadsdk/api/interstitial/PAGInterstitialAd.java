// Stand-in for Pangle PAGInterstitialAd: loadAd() hands one test ad to the listener on the main looper (see PAGTestLoad); show() behaves as in PAGTestFullScreenAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGTestFullScreenAd;
import com.bytedance.sdk.openadsdk.api.PAGTestLoad;

public class PAGInterstitialAd extends PAGTestFullScreenAd {
    private PAGInterstitialAd() {
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGTestLoad.deliver(slotId, listener, new PAGInterstitialAd());
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }
}
