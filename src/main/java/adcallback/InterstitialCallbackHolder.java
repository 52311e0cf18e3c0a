/*
 * Settles one interstitial request: a loaded PAGInterstitialAd becomes the request's resource
 * through its createResource and is reported as "network_success", while a load error is reported
 * as "network_failure".
 */
package adcallback;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.library.ad.strategy.request.ttad.TTAdInstersitialRequest;

/**
 * Hands the result of one Pangle interstitial load to the request that started it.
 */
public final class InterstitialCallbackHolder implements PAGInterstitialAdLoadListener {
    public final TTAdInstersitialRequest request;
    public final int kind;

    public InterstitialCallbackHolder(TTAdInstersitialRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd ad) {
        request.requestSuccess("network_success", request.createResource(ad));
    }

    @Override
    public void onError(int code, String message) {
        // The reason is the code, one space, then the message, so code 20001 with message "no
        // fill" gives "20001 no fill".
        request.requestFailure("network_failure", code + " " + message);
    }
}
