// Stand-in for Pangle PAGNativeRequest: a native request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
