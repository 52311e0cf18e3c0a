/*
 * Binds placement id "8" to a config whose request map and view map are both empty, so this
 * placement is registered with no ad network, request class or view class.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: CallerSelfWithBannerPlaceConfig
 * @Description: Discover the floating configuration of the window
 */
public class CallerSelfWithBannerPlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_CALLER_SELF_BANNER_XP;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns a new empty map rather than null, unlike the view maps of the interstitial and
        // video configs.
        return  new HashMap<>();
    }
}
