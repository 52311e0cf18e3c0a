// Stand-in for Pangle PAGInterstitialAdInteractionListener: interstitial shown/clicked/dismissed callbacks.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGInterstitialAdInteractionListener extends PAGAdInteractionListener {
}
