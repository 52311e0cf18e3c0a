/*
 * App-open AdMob request that hands its ad unit id and placement straight to the base request.
 */
package com.jallaren.antivirus.ad.admob;

import com.library.ad.strategy.request.admob.AdMobOpenBaseRequest;

public class AdmobOpenRequest extends AdMobOpenBaseRequest {

    public AdmobOpenRequest(String adUnitId, int placement) {
        super(adUnitId, placement);
    }
}
