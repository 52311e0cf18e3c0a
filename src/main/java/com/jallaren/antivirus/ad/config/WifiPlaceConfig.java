/*
 * Declares the ad setup for the placement whose id is "4": which request class to use for each
 * source key and integer slot, and which native view class renders ads from each key. Both methods
 * build a new HashMap on every call.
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

class WifiPlaceConfig extends AdPlaceConfig{
    public WifiPlaceConfig() {}

    @Override
    public String placeId() {
        return "4";
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        // Under the "AM" key two request classes are registered, at 1 and 2, while "ALV" gets only
        // 1; the same two keys appear in viewClassConfigMap.
        Map<String,Map<Integer, Class<? extends AdRequest2>>> classConfigMap = new HashMap<>();
        inflatedRequestConfigMap(classConfigMap, "AM", 1, AdMobUnifiedNativeBaseRequest.class);
        inflatedRequestConfigMap(classConfigMap, "AM", 2, AdMobBannerAdRequest.class);
        inflatedRequestConfigMap(classConfigMap, "ALV", 1, ApplovinMediumNative.class);
        return classConfigMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        Map<String, Class<? extends AdNativeView>> viewClassConfigMap = new HashMap<>();
        viewClassConfigMap.put("AM",BaseAdMobAdvanceNativeView.class);
        viewClassConfigMap.put("ALV", ApplovinNativeView.class);
        return viewClassConfigMap;
    }
}
