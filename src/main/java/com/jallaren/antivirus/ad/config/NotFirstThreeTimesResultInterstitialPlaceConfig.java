/*
 * Configures placement "2" with AdMob and AppLovin interstitial requests, both under number 3, and
 * no view classes. WiFiResultInterstitialPlaceConfig builds the same map for placement "5".
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

class NotFirstThreeTimesResultInterstitialPlaceConfig extends AdPlaceConfig {
    public NotFirstThreeTimesResultInterstitialPlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_RESULT_INTERSTITIAL;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // Uses the same number 3 as the AppLovin entry below; the different network keys keep the
        // two entries separate.
        inflatedRequestConfigMap(configMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);

        inflatedRequestConfigMap(configMap, "ALV", 3, ApplovinInterstitialRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null; no view class is listed for either network.
        return null;
    }
}
