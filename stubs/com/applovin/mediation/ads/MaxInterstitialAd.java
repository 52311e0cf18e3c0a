// Stand-in for AppLovin MAX MaxInterstitialAd: behaves as TestMaxFullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.TestMaxFullscreenAd;
import com.applovin.mediation.MaxAdListener;

/**
 * setListener only stores the callback in the inherited listener field.
 */
public class MaxInterstitialAd extends TestMaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
