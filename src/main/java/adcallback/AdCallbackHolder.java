/*
 * A Pangle banner load reports back through these two callbacks: success wraps the banner with the
 * request's own createResource before passing it on, and failure turns the numeric code and
 * message into one text.
 */
package adcallback;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.library.ad.strategy.request.ttad.TTAdBannerRequest;

/**
 * Hands the result of one Pangle banner load to the request that started it.
 */
public final class AdCallbackHolder implements PAGBannerAdLoadListener {
    public final TTAdBannerRequest request;
    public final int kind;

    public AdCallbackHolder(TTAdBannerRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(PAGBannerAd ad) {
        request.requestSuccess("network_success", request.createResource(ad));
    }

    @Override
    public void onError(int code, String message) {
        // Code and message are joined by one space, so code 1 with message "timeout" gives "1
        // timeout".
        request.requestFailure("network_failure", code + " " + message);
    }
}
