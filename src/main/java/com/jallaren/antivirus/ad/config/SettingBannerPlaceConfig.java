/*
 * Configures placement "18" with one AdMob banner request under number 2 and an empty view map.
 * WifiBannerPlaceConfig is the same apart from its id "17".
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

public class SettingBannerPlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_SETTING_BANNER;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // "AM" is the only key, so no AppLovin request is configured for this placement.
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerBaseRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns an empty map rather than null, as WifiBannerPlaceConfig does.
        return new HashMap<>();
    }
}
