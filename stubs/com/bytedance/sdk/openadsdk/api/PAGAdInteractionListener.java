// Stand-in for Pangle PAGAdInteractionListener: shown, clicked and dismissed callbacks.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
