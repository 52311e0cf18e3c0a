package com.library.ad.strategy.request.batmobi;

/**
 * Loads one Batmobi ad of type 2 (Banner) through EtapLib.
 */
public class BatmobiBaseBannerRequest extends BatmobiBaseNativeRequest {

    public BatmobiBaseBannerRequest(String unitId) {
        super(unitId, 2, "Batmobi 横幅广告请求");
    }
}
