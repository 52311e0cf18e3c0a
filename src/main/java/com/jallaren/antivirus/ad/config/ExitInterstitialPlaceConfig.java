/*
 * Configures the exit placement "7" with one AppLovin interstitial request and no native view
 * classes.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Exit the ad configuration
 */
class ExitInterstitialPlaceConfig extends AdPlaceConfig {
    public ExitInterstitialPlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_EXIT_INTERSTITIAL;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // "ALV" is the only network key, with number 3, so no AdMob request is configured for this
        // placement.
        inflatedRequestConfigMap(configMap, "ALV", 3, ApplovinInterstitialRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null, not an empty map. Callers of viewClassConfigMap therefore get null for
        // this placement.
        return null;
    }
}
