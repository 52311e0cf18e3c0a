/*
 * Passes each native ad that AdMob delivers to the task's request through requestSuccess, as a
 * one-element resource. Failures take a separate path through AdMobListener.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdMobNativeLoadedListener
        implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobNativeLoadTask task;

    public AdMobNativeLoadedListener(AdMobNativeLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd param0) {
        task.request.requestSuccess("network_success", task.request.createResource(new NativeAd[]{param0}));
    }
}
