/*
 * Configures placement "14" with AdMob banner and native requests and an AppLovin medium native,
 * and maps each network key to a view class. The maps are identical to those of MorePlaceConfig
 * and NewUserFirstResultNativePlaceConfig.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.jallaren.antivirus.ad.admob.AdMobBannerAdRequest;
import com.jallaren.antivirus.ad.admob.BaseAdMobAdvanceNativeView;
import com.jallaren.antivirus.ad.applovin.ApplovinMediumNative;
import com.jallaren.antivirus.ad.applovin.ApplovinNativeView;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: ResultTNativePlaceConfig
 * @Description: ResultTNativePlaceConfig
 */
public class ResultTNativePlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_SYS_Result_NATIVE;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {

        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // "AM" receives two classes, the banner under 2 and the native under 1, so both AdMob
        // formats are available for this placement.
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerAdRequest.class);
        inflatedRequestConfigMap(configMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);

        inflatedRequestConfigMap(configMap, "ALV", 1, ApplovinMediumNative.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {

        HashMap<String, Class<? extends AdNativeView>> viewClassMap = new HashMap<>();
        // BaseAdMobAdvanceNativeView is the AdMob view used by the three medium-native configs.
        viewClassMap.put("AM", BaseAdMobAdvanceNativeView.class);
        viewClassMap.put("ALV", ApplovinNativeView.class);

        return viewClassMap;
    }
}
