/*
 * Native ad request that passes its id straight to the inherited request and reports type 1.
 */
package com.jallaren.antivirus.ad.applovin;

import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

public class ApplovinMediumNative extends ApplovinNativeRequest {
    public ApplovinMediumNative(String id) {
        super(id);
    }

    @Override
    public int getType() {
        return 1;
    }
}
