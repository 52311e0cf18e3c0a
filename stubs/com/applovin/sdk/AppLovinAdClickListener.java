// Stand-in for AppLovin (legacy API) AppLovinAdClickListener: click callback.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
