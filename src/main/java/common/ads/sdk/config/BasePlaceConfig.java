/*
 * Describes an ad placement by its id, with request classes keyed by source and then ad type, and
 * view classes keyed by source; inflatedRequestConfigMap helps subclasses fill the nested request
 * map.
 */
package common.ads.sdk.config;

import common.ads.sdk.base.BaseAdRequest;
import common.ads.sdk.base.BaseAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * A placement described with the BaseAdRequest and BaseAdView class bounds.
 */
public abstract class BasePlaceConfig {

    public abstract String placeId();

    public abstract Map<String, Map<Integer, Class<? extends BaseAdRequest>>> requestConfigMap();

    public abstract Map<String, Class<? extends BaseAdView>> viewClassConfigMap();

    /**
     * Puts cls under source and adType in map.
     */
    public void inflatedRequestConfigMap(Map<String, Map<Integer, Class<? extends BaseAdRequest>>> map,
                                         String source, int adType, Class<? extends BaseAdRequest> cls) {
        // The inner map is created the first time a source is used; a second class for the same
        // source and type replaces the first.
        Map<Integer, Class<? extends BaseAdRequest>> byType = map.get(source);
        if (byType == null) {
            byType = new HashMap<>();
            map.put(source, byType);
        }
        byType.put(adType, cls);
    }
}
