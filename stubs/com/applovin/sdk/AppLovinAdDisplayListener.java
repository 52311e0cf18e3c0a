// Stand-in for AppLovin (legacy API) AppLovinAdDisplayListener: display callback.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
}
