/*
 * Configures placement "11" with an AdMob open-ad request and an AppLovin open-ad request, both
 * under number 6, and no view classes.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.jallaren.antivirus.ad.admob.AdmobOpenRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: OpenAdPlaceConfig
 * @Description: OpenAdPlaceConfig
 */
public class OpenAdPlaceConfig extends AdPlaceConfig {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_OPEN;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // The AdMob entry uses the app's own AdmobOpenRequest, while the AppLovin entry uses the
        // library's ApplovinOpenRequest.
        inflatedRequestConfigMap(configMap, "AM", 6, AdmobOpenRequest.class);
        inflatedRequestConfigMap(configMap, "ALV", 6, ApplovinOpenRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null; neither network key has a view class.
        return null;
    }
}
