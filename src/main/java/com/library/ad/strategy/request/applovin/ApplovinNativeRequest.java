/*
 * Loads an AppLovin MAX native ad into a MaxNativeAdView built from a view binder held in
 * AppState. performLoad creates a MaxNativeAdLoader, attaches an anonymous listener, checks that
 * an activity and both binders exist, and then loads into a view chosen by getType. On success the
 * listener destroys the previously kept MaxAd, keeps the new one and passes the rendered view to
 * requestSuccess. Failures go to requestFailure. Success and clicks are also tracked through
 * trackRequestSuccess and trackOnAdClicked.
 */
package com.library.ad.strategy.request.applovin;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.core.AdRequest2;

public class ApplovinNativeRequest extends AdRequest2 {

    /**
     * Recreated on each performLoad that passes the first checks; the success callback also uses
     * it to destroy the previous ad.
     */
    public MaxNativeAdLoader nativeAdLoader;

    /**
     * Latest loaded ad, kept only so that the next successful load can destroy it through the
     * loader.
     */
    public MaxAd loadedNativeAd;

    /**
     * Picks the binder in performLoad: 1 uses the primary binder, 2 the secondary, and any other
     * value the primary. This class returns 1.
     */
    public int getType() {
        return 1;
    }

    public ApplovinNativeRequest(@NonNull String placeId) {
        super("ALV", placeId);
    }


    @Override
    public boolean performLoad(int price) {
        Activity activity = AppState.getActivity();
        if (activity == null) {
            return false;
        }
        if (AdLog.enable) {

        }
        if ("0".equals(getPlaceId())) {
            return false;
        }

        nativeAdLoader = new MaxNativeAdLoader(getUnitId(), AppState.getActivity());
        nativeAdLoader.setRevenueListener(ad -> {
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                trackRequestSuccess(getUnitId(), ad);
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (null != loadedNativeAd) {
                    nativeAdLoader.destroy(loadedNativeAd);
                }
                // Save ad for cleanup.
                loadedNativeAd = ad;

                // The rendered MaxNativeAdView, not the MaxAd, becomes the resource.
                requestSuccess("network_success", createResource(nativeAdView));
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                requestFailure("network_failure", error);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                trackOnAdClicked(ad);
            }
        });

        if (AppState.getActivity() == null) {
            return false;
        }


        // Both binders must be non-null even though only one is used for the view; if either is
        // missing, false is returned and loadAd is never called.
        if (null == AppState.primaryNativeBinder) {
            return false;
        }

        if (null == AppState.secondaryNativeBinder) {
            return false;
        }
        if (1 == getType()) {
            nativeAdLoader.loadAd(new MaxNativeAdView(AppState.primaryNativeBinder, AppState.getActivity()));
        } else {
            if (2 == getType()) {
                nativeAdLoader.loadAd(new MaxNativeAdView(AppState.secondaryNativeBinder, AppState.getActivity()));
            } else {
                // 未知
                nativeAdLoader.loadAd(new MaxNativeAdView(AppState.primaryNativeBinder, AppState.getActivity()));
            }
        }
        return true;
    }


}
