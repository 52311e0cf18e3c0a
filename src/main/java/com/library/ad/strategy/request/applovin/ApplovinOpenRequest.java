/*
 * Loads an AppLovin MAX app-open ad and reports the result to AdRequest2. Unlike the other ALV
 * requests, it passes a price in cents to the base constructor. performLoad records the start
 * time, creates a MaxAppOpenAd on the current activity with this object as its listener, and
 * starts loading. Both load callbacks compute the elapsed whole seconds from loadStartTime before
 * calling requestSuccess or requestFailure. The display and click callbacks do nothing.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.library.ad.core.AdRequest2;

public class ApplovinOpenRequest extends AdRequest2 implements MaxAdListener {
    public MaxAppOpenAd appOpenAd;
    /**
     * Wall-clock milliseconds taken just before the ad is created and loaded; 0 until performLoad
     * gets past its checks.
     */
    public long loadStartTime = 0;

    public ApplovinOpenRequest(@NonNull String placeId, int priceCent) {
        super("ALV", placeId, priceCent);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Integer division truncates, so for example a load taking 2,700 ms gives costSecond 2.
        long costSecond = (System.currentTimeMillis() - loadStartTime) / 1000;
        // Elapsed times of 0, 2, and 3 to 5 seconds enter this block; exactly 1 second and
        // anything above 5 are left out.
        if ((costSecond <= 5) && (1 != costSecond)) {
            if (2 < costSecond) {

            } else if (2 == costSecond) {

            } else {

            }
        }
        // The MaxAppOpenAd itself is the resource, so the caller shows the ad later through that
        // object.
        requestSuccess("network_success", createResource(appOpenAd));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        long costSecond = (System.currentTimeMillis() - loadStartTime) / 1000;
        if ((costSecond <= 5) && (1 != costSecond)) {
            if (2 < costSecond) {

            } else if (2 == costSecond) {

            } else {

            }
        }
        error.getCode();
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

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public final boolean performLoad(int price) {
        // Returns false with no load when there is no activity or the place id is "0"; true means
        // the load was started.
        if (AppState.getActivity() == null) {
            return false;
        }
        if (AdLog.enable) {

        }
        if ("0".equals(getPlaceId())) {
            return false;
        }
        loadStartTime = System.currentTimeMillis();
        appOpenAd = new MaxAppOpenAd(getUnitId(), AppState.getActivity());
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
        return true;
    }

}
