/*
 * Settles an Audience Network native request and relays its later events: a load or an error
 * resolves the request, while a click and an impression are sent on as onClick and onShow to the
 * request's inner event listener with its ad info.
 */
package adlistener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.library.ad.strategy.request.facebook.FacebookNativeTemplateBaseRequest;

/**
 * Reports an Audience Network native load, click and impression to the request that started it.
 */
public final class AdLoadListener implements NativeAdListener {
    public final FacebookNativeTemplateBaseRequest request;

    public AdLoadListener(FacebookNativeTemplateBaseRequest request) {
        this.request = request;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The resource is built from the request's nativeAd field rather than from the callback's
        // argument.
        request.requestSuccess("network_success", request.createResource(request.nativeAd));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        request.requestFailure("network_failure", error);
    }

    @Override
    public void onAdClicked(Ad ad) {
        request.getInnerAdEventListener().onClick(request.getAdInfo(), 0);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        request.getInnerAdEventListener().onShow(request.getAdInfo(), 0);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
