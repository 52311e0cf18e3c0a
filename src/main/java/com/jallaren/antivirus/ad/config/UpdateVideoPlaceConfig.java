/*
 * Configures placement "10" with AdMob and AppLovin video requests, both under number 4, and no
 * view classes.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.applovin.ApplovinvideoRequest;
import com.jallaren.antivirus.ad.admob.AdMobVideoAdRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Update reward video ad configuration
 */
class UpdateVideoPlaceConfig extends AdPlaceConfig {
    public UpdateVideoPlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_UPDATE_REWARD;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // AdMobVideoAdRequest is the app's own class, while ApplovinvideoRequest comes from the
        // library package.
        inflatedRequestConfigMap(configMap, "AM", 4, AdMobVideoAdRequest.class);
        inflatedRequestConfigMap(configMap, "ALV", 4, ApplovinvideoRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null; neither network has a view class here.
        return null;
    }
}
