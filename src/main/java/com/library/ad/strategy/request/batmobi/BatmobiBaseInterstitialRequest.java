package com.library.ad.strategy.request.batmobi;

/**
 * Loads one Batmobi ad of type 3 (Interstitial) through EtapLib.
 */
public class BatmobiBaseInterstitialRequest extends BatmobiBaseNativeRequest {

    public BatmobiBaseInterstitialRequest(String unitId) {
        super(unitId, 3, "Batmobi 插屏广告请求");
    }
}
