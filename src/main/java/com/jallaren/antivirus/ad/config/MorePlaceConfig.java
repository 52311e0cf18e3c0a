/*
 * Configures placement "6" with AdMob banner and native requests and an AppLovin medium native,
 * plus a view class per network key. Its request and view entries match
 * NewUserFirstResultNativePlaceConfig and ResultTNativePlaceConfig one for one; only the placement
 * id differs.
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

class MorePlaceConfig extends AdPlaceConfig {
    public MorePlaceConfig() {}

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_MORE_XP;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();

        // Uses the app's own AdMobBannerAdRequest. KillingPlaceConfig, ScanTNativePlaceConfig and
        // the banner-only configs use the library's AdMobBannerBaseRequest instead.
        inflatedRequestConfigMap(configMap, "AM", 2, AdMobBannerAdRequest.class);
        inflatedRequestConfigMap(configMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);

        inflatedRequestConfigMap(configMap, "ALV", 1, ApplovinMediumNative.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {

        HashMap<String, Class<? extends AdNativeView>> viewClassMap = new HashMap<>();
        // Each network key used in requestConfigMap gets a view class here.
        viewClassMap.put("AM", BaseAdMobAdvanceNativeView.class);
        viewClassMap.put("ALV", ApplovinNativeView.class);

        return viewClassMap;
    }
}
