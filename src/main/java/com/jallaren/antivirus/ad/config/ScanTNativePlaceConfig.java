/*
 * Configures placement "15" with an AdMob native, an AppLovin small native and an AdMob banner,
 * plus a view class per network. The request and view entries match KillingPlaceConfig.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.jallaren.antivirus.ad.admob.AdMobNativeAdViewKilling;
import com.jallaren.antivirus.ad.applovin.ApplovinNativeView;
import com.jallaren.antivirus.ad.applovin.ApplovinSmallNative;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: ScanTNativePlaceConfig
 * @Description: ScanTNativePlaceConfig
 */
public class ScanTNativePlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_SYS_SCAN_NATIVE;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {

        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // The entries are the same as in KillingPlaceConfig but added in another order. The outer
        // map is a HashMap, so that order is not kept for its keys.
        inflatedRequestConfigMap(configMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(configMap, "ALV", 1, ApplovinSmallNative.class);
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerBaseRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {

        HashMap<String, Class<? extends AdNativeView>> viewClassMap = new HashMap<>();
        // Uses AdMobNativeAdViewKilling rather than BaseAdMobAdvanceNativeView, as
        // KillingPlaceConfig does.
        viewClassMap.put("AM", AdMobNativeAdViewKilling.class);
        viewClassMap.put("ALV", ApplovinNativeView.class);

        return viewClassMap;
    }
}
