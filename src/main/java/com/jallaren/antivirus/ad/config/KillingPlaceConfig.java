/*
 * Configures placement "9" with AdMob native and banner requests plus an AppLovin small native,
 * and names a view class for each network. The request map and the view map use the same keys,
 * "AM" and "ALV". ScanTNativePlaceConfig builds the same entries for placement "15".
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

class KillingPlaceConfig extends AdPlaceConfig {
    public KillingPlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_KILLING_NATIVE;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // The map type gives each network key one inner map keyed by Integer. The two AdMob
        // classes are therefore told apart by 1 and 2, not by their key.
        inflatedRequestConfigMap(configMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerBaseRequest.class);

        inflatedRequestConfigMap(configMap, "ALV", 1, ApplovinSmallNative.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {

        HashMap<String, Class<? extends AdNativeView>> viewClassMap = new HashMap<>();
        // AdMobNativeAdViewKilling is shared only with ScanTNativePlaceConfig. The other native
        // configs use BaseAdMobAdvanceNativeView.
        viewClassMap.put("AM", AdMobNativeAdViewKilling.class);
        viewClassMap.put("ALV", ApplovinNativeView.class);

        return viewClassMap;
    }
}
