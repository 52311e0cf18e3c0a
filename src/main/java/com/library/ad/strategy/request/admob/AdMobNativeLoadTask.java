package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import ad.update.AppState;

public final class AdMobNativeLoadTask implements Runnable {
    public final AdMobUnifiedNativeBaseRequest request;

    public AdMobNativeLoadTask(AdMobUnifiedNativeBaseRequest request) {
        super();
        this.request = request;
    }

    @Override
    public final void run() {
        // Runs on the main thread, posted by AdMobUnifiedNativeBaseRequest. AdMobListener type 1 sends
        // clicks, closes and failures back to this task's request.
        new AdLoader.Builder(AppState.getActivity(), request.getUnitId()).forNativeAd(new AdMobNativeLoadedListener(this)).withAdListener(new AdMobListener(this, 1)).build().loadAd(new AdRequest.Builder().build());
    }
}
