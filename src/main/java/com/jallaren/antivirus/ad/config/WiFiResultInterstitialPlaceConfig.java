/*
 * Configures placement "5" with AdMob and AppLovin interstitial requests, both under number 3, and
 * no view classes. The map is the same as in NotFirstThreeTimesResultInterstitialPlaceConfig.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

class WiFiResultInterstitialPlaceConfig extends AdPlaceConfig {
    public WiFiResultInterstitialPlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_WIFI_INTERSTITIAL;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // Uses the same number, 3, as the AppLovin entry below; the network keys keep the two
        // apart.
        inflatedRequestConfigMap(configMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);

        inflatedRequestConfigMap(configMap, "ALV", 3, ApplovinInterstitialRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null, not an empty map, for this interstitial placement.
        return null;
    }
}
