// Stand-in base for the Pangle full-screen ads: show() opens the test ad over the activity and reports onAdShowed, a tap reports onAdClicked, closing reports onClosed (the reward for rewarded ads) and onAdDismissed.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

import stand.ads.TestAd;

public abstract class PAGTestFullScreenAd {
    protected PAGAdInteractionListener interactionListener;

    public void show(Activity activity) {
        final PAGAdInteractionListener l = interactionListener;
        if (activity == null) {
            return;
        }
        TestAd.showFullScreen(activity, () -> {
            if (l != null) {
                l.onAdClicked();
            }
        }, () -> {
            onClosed();
            if (l != null) {
                l.onAdDismissed();
            }
        });
        if (l != null) {
            TestAd.post(l::onAdShowed);
        }
    }

    /** Called when the shown ad is closed, before onAdDismissed. */
    protected void onClosed() {
    }
}
