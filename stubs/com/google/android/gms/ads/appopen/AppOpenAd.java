// Stand-in for Google Mobile Ads AppOpenAd: load() delivers one test ad on the main looper; show() behaves as in TestFullScreenAd.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.TestFullScreenAd;

public class AppOpenAd extends TestFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity) {
        showTestAd(activity, null);
    }

    /** The app overrides either onAdLoaded(AppOpenAd) or onAdLoaded(Object); the first hands on to the second. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
            onAdLoaded((Object) ad);
        }
    }
}
