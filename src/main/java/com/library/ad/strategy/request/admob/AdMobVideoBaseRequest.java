/*
 * performLoad calls RewardedAd.load with the application context and an AdMobRewardedLoadCallback
 * bound to this request. The loaded RewardedAd arrives as a parameter of onAdLoaded and goes
 * straight into the result, with no field kept.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one AdMob rewarded video; AdMobRewardedLoadCallback reports back here.
 */
public class AdMobVideoBaseRequest extends AdRequest2 {
    public String[] testDeviceIds = new String[0];

    public AdMobVideoBaseRequest(String unitId) {
        super("AM", unitId);
    }

    public void testDevices(String... ids) {
        this.testDeviceIds = ids;
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Admob 激励视频请求", getUnitId());
        // No application context means performLoad returns false, and start() reports a
        // perform_failure.
        if (AppState.getApplication() == null) {
            return false;
        }
        RewardedAd.load(AppState.getApplication(), getUnitId(), new AdRequest.Builder().build(),
                new AdMobRewardedLoadCallback(this));
        return true;
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
        requestSuccess("network_success", createResource(rewardedAd));
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError is passed on as the error object, which requestFailure logs through
        // String.valueOf.
        requestFailure("network_failure", error);
    }
}
