/*
 * performLoad checks for an application context, then hands the subclass's loadAd an
 * AdLoadListener built around this request. The subclass alone decides how the load runs.
 * performLoad returns true once loadAd returns, so a load that never answers ends through
 * AdRequest's timeout.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.NativeAd;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import adlistener.AdLoadListener;
import app.monitor.AdLog;

/**
 * Loads one Audience Network native ad for a template view; the subclass starts the load.
 */
public abstract class FacebookNativeTemplateBaseRequest extends AdRequest2 {
    public NativeAd nativeAd;

    public FacebookNativeTemplateBaseRequest(String unitId) {
        super("FB", unitId);
    }

    public abstract void loadAd(AdLoadListener listener);

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Facebook 模板原生广告请求", getUnitId());
        if (AppState.getApplication() == null) {
            return false;
        }
        // No timeout is passed on; the subclass only receives the listener.
        loadAd(new AdLoadListener(this));
        return true;
    }
}
