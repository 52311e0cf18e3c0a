// Stand-in for AppLovin (legacy API) AppLovinAdLoadListener: load result callbacks.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
