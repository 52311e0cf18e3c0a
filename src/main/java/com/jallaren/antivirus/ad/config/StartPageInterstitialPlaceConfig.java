/*
 * Builds a config with one AdMob interstitial request under number 3 and a null view map. Its
 * placeId() returns an empty string instead of one of the AdConfigManager ids.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

class StartPageInterstitialPlaceConfig extends AdPlaceConfig {
    public StartPageInterstitialPlaceConfig() {}

    @Override
    public String placeId() {
        return "";
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer,
                Class<? extends AdRequest2>>> configMap = new HashMap<>();
        // A single entry under key "AM"; there is no "ALV" entry.
        inflatedRequestConfigMap(configMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null, like the other interstitial configs.
        return null;
    }
}
