/*
 * A loaded PAGNativeAd is wrapped by the request's createResource and reported as
 * "network_success"; a load error becomes "network_failure" with code and message. The request is
 * typed as the generic AdRequest2, so any native request can use this holder.
 */
package adcallback;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.library.ad.core.AdRequest2;

/**
 * Hands the result of one Pangle native load to the request that started it.
 */
public final class NativeCallbackHolder implements PAGNativeAdLoadListener {
    public final AdRequest2 request;
    public final int kind;

    public NativeCallbackHolder(AdRequest2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        request.requestSuccess("network_success", request.createResource(ad));
    }

    @Override
    public void onError(int code, String message) {
        request.requestFailure("network_failure", code + " " + message);
    }
}
