/*
 * Configures placement "12" with a single AdMob rewarded interstitial request and no view classes.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MoreVideoPlaceConfig
 * @Description: MoreVideoPlaceConfig
 */
public class MoreVideoPlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_MORE_VIDEO;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // This is the only entry, under key "AM" with number 7. No other config here uses 7, and
        // there is no "ALV" entry.
        inflatedRequestConfigMap(configMap, "AM", 7, AdmobRewardInterstitalRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null, like the other full-screen configs.
        return null;
    }
}
