/*
 * Ad place configuration for the caller-self interstitial place, identified by
 * AdConfigManager.PLACE_ID_CALLER_SELF_INTERSTITIAL. Its request map comes only from the "AM"
 * source, and no view classes are configured because viewClassConfigMap returns null.
 */
package com.jallaren.antivirus.ad.config;

import common.ads.sdk.base.BaseAdRequest;
import common.ads.sdk.base.BaseAdView;
import common.ads.sdk.config.BasePlaceConfig;

import com.jallaren.antivirus.ad.admob.AdmobInterstitialRequest;

import java.util.HashMap;
import java.util.Map;

public class CallerSelfInterstitialPlaceConfig extends BasePlaceConfig {

    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_CALLER_SELF_INTERSTITIAL;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends BaseAdRequest>>> configMap = new HashMap<>();


        // admob REQUEST
        int admobRequestCount = 3; // the request count of this place in admob
        // The inherited helper fills configMap under key "AM" with three request slots, each using
        // AdmobInterstitialRequest.
        inflatedRequestConfigMap(configMap, "AM", admobRequestCount, AdmobInterstitialRequest.class);

        return configMap;
    }

    @Override
    public Map<String, Class<? extends BaseAdView>> viewClassConfigMap() {
        return null;
    }

}
