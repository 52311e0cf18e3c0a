package com.library.ad.strategy.request.batmobi;

import com.etap.AdError;
import com.etap.EtapBuild;
import com.etap.EtapLib;
import com.etap.IAdListener;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one Batmobi ad of type 3 (Interstitial) through EtapLib.
 */
public class BatmobiBaseInterstitialRequest extends AdRequest2 implements IAdListener {

    public BatmobiBaseInterstitialRequest(String unitId) {
        super("BM", unitId);
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Batmobi 插屏广告请求", getUnitId());
        if (AppState.getApplication() == null) {
            return false;
        }
        EtapLib.load(new EtapBuild.Builder(AppState.getApplication(), getUnitId(), 3, this).setAdsNum(1).build());
        return true;
    }

    @Override
    public void onAdLoadFinish(Object ad) {
        requestSuccess("network_success", createResource(ad));
    }

    @Override
    public void onAdError(AdError error) {
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdShowed() {
        getInnerAdEventListener().onShow(getAdInfo(), 0);
    }

    @Override
    public void onAdClicked() {
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onAdClosed() {
        getInnerAdEventListener().onClose(getAdInfo(), 0);
    }
}
