// Stand-in for Pangle PAGNativeAdInteractionListener: native shown/clicked/dismissed callbacks.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGNativeAdInteractionListener extends PAGAdInteractionListener {
}
