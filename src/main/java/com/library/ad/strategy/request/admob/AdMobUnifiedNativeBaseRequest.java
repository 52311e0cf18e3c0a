/*
 * Requests an AdMob native ad for one unit id under the "AM" tag. performLoad checks for a current
 * activity, for Play services at the minimum version and for a place id other than "0". It then
 * posts an AdMobNativeLoadTask to the main thread, where the AdLoader is built and started.
 */
package com.library.ad.strategy.request.admob;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;
import playservices.GooglePlayServices;
import playservices.PlayServicesAvailability;

public class AdMobUnifiedNativeBaseRequest extends AdRequest2 {
    /**
     * This listener wraps its own task for this request, so its events reach this same request.
     * performLoad creates a fresh task, and that task builds its own listener.
     */
    public final AdListener mAdListener = new AdMobListener(new AdMobNativeLoadTask(this), 1);

    public AdMobUnifiedNativeBaseRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int resource) {

        if (AppState.getActivity() == null) {
            return false;
        }
        if (GooglePlayServices.apiAvailability.checkAvailability(AppState.getActivity(), PlayServicesAvailability.MIN_VERSION) != 0) {
            return false;
        }
        if (AdLog.enabled) {

        }
        // Here the place id is checked after Play services, while both interstitial requests check
        // it first.
        if ("0".equals(this.getPlaceId())) {
            return false;
        }
        // The load is posted to the main thread, so true means only that the load was queued. Results come
        // back through AdMobNativeLoadedListener and AdMobListener type 1.
        new Handler(Looper.getMainLooper()).post(new AdMobNativeLoadTask(this));
        return true;
    }

    public void statisticsRequestFailed(int errorCode) {
        AdLog.info("Admob 原生广告请求失败", getUnitId(), errorCode);
    }
}
