// Stand-in for Pangle PAGRewardedAd: show() behaves as in PAGTestFullScreenAd and reports onUserEarnedReward when the ad is closed (no loader in the app builds one).
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGTestFullScreenAd;

public class PAGRewardedAd extends PAGTestFullScreenAd {
    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    protected void onClosed() {
        if (interactionListener instanceof PAGRewardedAdInteractionListener) {
            ((PAGRewardedAdInteractionListener) interactionListener).onUserEarnedReward(new PAGRewardItem(1, "reward"));
        }
    }
}
