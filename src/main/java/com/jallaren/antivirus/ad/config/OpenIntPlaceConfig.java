/*
 * Configures placement "13" with AppLovin and AdMob interstitials under number 3. It uses the same
 * pair as the result interstitial configs, added in the other order.
 */
package com.jallaren.antivirus.ad.config;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;

import placement.AdPlaceConfig;

import java.util.HashMap;
import java.util.Map;

public class OpenIntPlaceConfig extends AdPlaceConfig {
    @Override
    public String placeId() {
        return AdConfigManager.PLACE_ID_OPEN_INT;
    }

    @Override
    public Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap() {
        Map<String, Map<Integer, Class<? extends AdRequest2>>> configMap = new HashMap<>();
        // "ALV" is added before "AM", but a HashMap does not keep insertion order, so this order
        // sets no priority by itself.
        inflatedRequestConfigMap(configMap, "ALV", 3, ApplovinInterstitialRequest.class);
        inflatedRequestConfigMap(configMap, "AM", 3, AdMobInterstitialAdBaseRequest.class);
        return configMap;
    }

    @Override
    public Map<String, Class<? extends AdNativeView>> viewClassConfigMap() {
        // Returns null, like the other interstitial configs.
        return null;
    }
}
