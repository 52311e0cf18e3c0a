// Stand-in for the obfuscated GMA AppLovin adapter banner holder b_2: creates the AppLovinAdView a inside the given container.
package com.google.ads.mediation.applovin;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class b_2 {
    public final AppLovinAdView a;

    public b_2(AppLovinSdk sdk, AppLovinAdSize size, FrameLayout container, Context context) {
        a = new AppLovinAdView(context);
        container.addView(a);
    }
}
