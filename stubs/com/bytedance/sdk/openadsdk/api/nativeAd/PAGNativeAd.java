// Stand-in for Pangle PAGNativeAd: loadAd() hands one test ad to the listener on the main looper (see PAGTestLoad); getNativeAdData() gives its assets; registerViewForInteraction() reports onAdShowed on the main looper, onAdClicked when a click view is tapped and onAdDismissed when the dislike view is tapped.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGTestLoad;

import java.util.List;

import stand.ads.TestAd;

public class PAGNativeAd {
    private PAGNativeAd() {
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGTestLoad.deliver(slotId, listener, new PAGNativeAd());
    }

    public PAGNativeAdData getNativeAdData() {
        return new PAGNativeAdData(PAGTestLoad.context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final PAGNativeAdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) {
                for (View view : views) {
                    view.setOnClickListener(v -> listener.onAdClicked());
                }
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> listener.onAdDismissed());
        }
        TestAd.post(listener::onAdShowed);
    }
}
