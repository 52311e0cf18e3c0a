// Stand-in for AppLovin (legacy API) AppLovinAdViewEventListener: ad-view event listener type (the test banner raises no such events).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
