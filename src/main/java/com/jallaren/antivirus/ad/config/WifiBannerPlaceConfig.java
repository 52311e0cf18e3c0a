/*
 * Configures placement "17" with one AdMob banner request under number 2 and an empty view map. It
 * is the same as SettingBannerPlaceConfig apart from its id.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

public class WifiBannerPlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_WIFI_BANNER;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // "AM" is the only network key; no AppLovin request is configured.
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerBaseRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {

        // Returns an empty map rather than null, matching SettingBannerPlaceConfig.
        return new HashMap<>();
    }
}
