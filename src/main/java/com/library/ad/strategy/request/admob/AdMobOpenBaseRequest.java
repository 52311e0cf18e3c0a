/*
 * performLoad records startTime and asks AppOpenAd.load, with the application context, to report
 * to AdMobAppOpenLoadCallback. onAdLoaded wraps the appOpenAd field, so that field has to be set
 * before onAdLoaded runs. When it is null, createResource drops it and the result has no ads.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one AdMob app-open ad; AdMobAppOpenLoadCallback reports back here.
 */
public class AdMobOpenBaseRequest extends AdRequest2 {
    public AppOpenAd appOpenAd;
    public long loadTime;
    public long startTime;

    public AdMobOpenBaseRequest(String unitId, int priority) {
        super("AM", unitId);
        // Same effect as the three-argument constructor of AdRequest.
        priority(priority);
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Admob 开屏广告请求", getUnitId());
        if (AppState.getApplication() == null) {
            return false;
        }
        startTime = System.currentTimeMillis();
        AppOpenAd.load(AppState.getApplication(), getUnitId(), new AdRequest.Builder().build(),
                new AdMobAppOpenLoadCallback(this));
        return true;
    }

    public void onAdLoaded() {
        requestSuccess("network_success", createResource(appOpenAd));
    }

    public void onAdFailedToLoad(String error) {
        requestFailure("network_failure", error);
    }

    public void statisticsRequestFailed(int errorCode) {
        // Only logs the code; the request ends through onAdFailedToLoad.
        AdLog.info("Admob 开屏广告请求失败", getUnitId(), errorCode);
    }
}
