// Stand-in for AppLovin MAX MaxAppOpenAd: behaves as TestMaxFullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.TestMaxFullscreenAd;
import com.applovin.mediation.MaxAdListener;

/**
 * setListener only stores the callback in the inherited listener field.
 */
public class MaxAppOpenAd extends TestMaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
