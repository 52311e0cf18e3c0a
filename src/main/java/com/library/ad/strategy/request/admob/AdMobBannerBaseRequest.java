/*
 * performLoad builds an AdView on the current activity, or on the application when there is no
 * activity. It sets the unit id and adSize, attaches AdMobListener with type 0 and starts the
 * load. onAdLoaded and onAdFailedToLoad feed AdRequest's success and failure paths, and the AdView
 * itself becomes the loaded result.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one AdMob banner into an AdView; AdMobListener (type 0) reports back here.
 */
public class AdMobBannerBaseRequest extends AdRequest2 {
    public AdView mAdView;
    /**
     * Read in performLoad, so setAdSize must be called before start() to take effect.
     */
    public AdSize adSize = AdSize.MEDIUM_RECTANGLE;
    public String[] testDeviceIds = new String[0];

    public AdMobBannerBaseRequest(String unitId) {
        super("AM", unitId);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void testDevices(String... ids) {
        this.testDeviceIds = ids;
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Admob 横幅广告请求", getUnitId());
        // Returning false makes start() report a perform_failure.
        if (AppState.getApplication() == null) {
            return false;
        }
        mAdView = new AdView(AppState.getActivity() != null ? AppState.getActivity() : AppState.getApplication());
        mAdView.setAdUnitId(getUnitId());
        mAdView.setAdSize(adSize);
        mAdView.setAdListener(new AdMobListener(this, 0));
        mAdView.loadAd(new AdRequest.Builder().build());
        return true;
    }

    public void onAdLoaded() {
        // The result holds the AdView that loaded, so whoever shows the ad shows that same view.
        requestSuccess("network_success", createResource(mAdView));
    }

    public void onAdFailedToLoad(LoadAdError error) {
        requestFailure("network_failure", error);
    }

    /**
     * Only logs; the request ends through onAdFailedToLoad.
     */
    public void statisticsRequestFailed(LoadAdError error) {
        AdLog.info("Admob 横幅广告请求失败", getUnitId(), error);
    }

    /**
     * A tap opened the banner. The banner presenter tells the shown ad's listener; the chain's
     * inner listener hears it here.
     */
    public void onAdOpened() {
        if (innerAdEventListener != null) {
            innerAdEventListener.onClick(getAdInfo(), 0);
        }
    }

    /**
     * Like onAdOpened, this uses the field directly, so only the inner listener hears the close.
     */
    public void onAdClosed() {
        if (innerAdEventListener != null) {
            innerAdEventListener.onClose(getAdInfo(), 0);
        }
    }
}
