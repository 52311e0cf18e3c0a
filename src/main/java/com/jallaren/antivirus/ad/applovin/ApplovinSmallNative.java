/*
 * Native ad request that passes its id straight to the inherited request and reports type 2.
 */
package com.jallaren.antivirus.ad.applovin;

import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

public class ApplovinSmallNative extends ApplovinNativeRequest {
    public ApplovinSmallNative(String id) {
        super(id);
    }

    @Override
    public int getType() {
        return 2;
    }
}
