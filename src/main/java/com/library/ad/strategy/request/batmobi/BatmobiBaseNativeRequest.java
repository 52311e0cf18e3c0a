/*
 * One class serves three Batmobi types, chosen by the adType and log label passed to the
 * constructor. performLoad asks EtapLib for a single ad with this object as IAdListener, so every
 * EtapLib callback lands here. Load results go to requestSuccess and requestFailure. Show, click
 * and close go through getInnerAdEventListener to both the inner listener and the showing
 * controller's listener.
 */
package com.library.ad.strategy.request.batmobi;

import com.etap.AdError;
import com.etap.EtapBuild;
import com.etap.EtapLib;
import com.etap.IAdListener;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one Batmobi ad through EtapLib: type 1 (Native) here, 2 (Banner) and 3 (Interstitial) in
 * the two subclasses.
 */
public class BatmobiBaseNativeRequest extends AdRequest2 implements IAdListener {
    /**
     * This private field hides AdRequest's public adType. It is what EtapLib receives, while
     * getKey() and getAdInfo() read the inherited field that setAdType sets.
     */
    private final int adType;
    private final String label;

    public BatmobiBaseNativeRequest(String unitId) {
        this(unitId, 1, "Batmobi 原生广告请求");
    }

    protected BatmobiBaseNativeRequest(String unitId, int adType, String label) {
        super("BM", unitId);
        this.adType = adType;
        this.label = label;
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info(label, getUnitId());
        if (AppState.getApplication() == null) {
            return false;
        }
        // setAdsNum(1) asks for one ad, so onAdLoadFinish wraps a single object.
        EtapLib.load(new EtapBuild.Builder(AppState.getApplication(), getUnitId(), adType, this).setAdsNum(1).build());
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
