// Stand-in for Pangle PAGInterstitialRequest: an interstitial request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
