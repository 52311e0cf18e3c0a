/*
 * AdMob video request that passes its ad unit id to the base request and registers one test
 * device.
 */
package com.jallaren.antivirus.ad.admob;

import com.library.ad.strategy.request.admob.AdMobVideoBaseRequest;

public class AdMobVideoAdRequest extends AdMobVideoBaseRequest {

    public AdMobVideoAdRequest(String adUnitId) {
        super(adUnitId);
        testDevices(
                "6AD192A1069B3C898F8481A4893F1EC0");
    }
}
