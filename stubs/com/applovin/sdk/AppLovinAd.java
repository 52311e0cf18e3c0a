// Stand-in for AppLovin (legacy API) AppLovinAd: a loaded test ad of one size.
package com.applovin.sdk;

public class AppLovinAd {
    private final AppLovinAdSize size;

    public AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "AppLovinAd{size=" + size + "}";
    }
}
