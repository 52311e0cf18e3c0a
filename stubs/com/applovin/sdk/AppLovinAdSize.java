// Stand-in for AppLovin (legacy API) AppLovinAdSize: an ad size label.
package com.applovin.sdk;

public class AppLovinAdSize {
    private final String label;

    public AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
