// Stand-in for the obfuscated GMA AppLovin banner adapter c: holds the banner (a), the SDK (b), the zone id (c), the initializer (d) and the ad factory (e); a received ad is rendered into the banner.
package com.google.ads.mediation.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class c implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdViewEventListener {
    public b_2 a;
    public AppLovinSdk b;
    public String c;
    public final Initializer d = new Initializer();
    public final Object e = new Object();

    @Override
    public void adReceived(AppLovinAd ad) {
        if (a != null) {
            a.a.renderAd(ad);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adClicked(AppLovinAd ad) {
    }

    public static class Initializer {
        public AppLovinSdk b(Context context) {
            return AppLovinSdk.getInstance(context);
        }
    }
}
