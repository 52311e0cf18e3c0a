/*
 * Loads an AppLovin MAX banner into a MaxAdView and reports the result to the AdRequest2 base
 * class. performLoad builds the view on the current activity, sizes it, and starts the load. The
 * SDK then calls back into this object as its listener, and onAdLoaded or onAdLoadFailed turn that
 * into requestSuccess or requestFailure. The adView field is shared between performLoad and the
 * load callback, so performLoad has to run before a load callback can use it.
 */
package com.library.ad.strategy.request.applovin;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.library.ad.core.AdRequest2;

public class ApplovinBannerRequest extends AdRequest2 implements MaxAdViewAdListener {
    /**
     * Created anew on each successful performLoad and wrapped as the resource on success; null
     * until the first load starts.
     */
    public MaxAdView adView;

    public ApplovinBannerRequest(@NonNull String placeId) {
        super("ALV", placeId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The view itself, not the MaxAd, becomes the resource, so a caller shows the banner by
        // adding adView to its layout.
        requestSuccess("network_success", createResource(adView));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Clicks go to the inner event listener with 0 as the second argument; the other display
        // callbacks do nothing.
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public final boolean performLoad(int price) {
        // Returns false and starts nothing when no activity is available or the place id is "0". A
        // true result only means a load was started, and the outcome arrives later through the
        // listener.
        if (AppState.getActivity() == null) {
            return false;
        }
        if (AdLog.enable) {

        }
        if ("0".equals(getPlaceId())) {
            return false;
        }
        adView = new MaxAdView(getUnitId(), AppState.getActivity());
        adView.setListener(this);
        MaxAdFormat adaptivebannerMaxAdFormat = MaxAdFormat.BANNER;
        MaxAdFormat adFormat = adaptivebannerMaxAdFormat;
        final MaxAdFormat myAdFormat = adFormat;
        // The adaptive banner height for the activity is passed through dpToPx and then used as
        // the layout height, with the width matching the parent.
        final int heightPx = myAdFormat.getAdaptiveSize(AppState.getActivity()).getHeight();
        final int heightDp = AppLovinSdkUtils.dpToPx(AppState.getApplication(), heightPx);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightDp));
        // Asks the SDK for an adaptive banner, in line with the adaptive height used for the
        // layout.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(this.getColor());
        adView.setListener(this);
        adView.loadAd();
        return true;
    }

    /**
     * Background colour of the banner view, transparent here; subclasses can override it because
     * the method is public and not final.
     */
    @ColorInt
    public int getColor() {
        return Color.TRANSPARENT;
    }

}
