// Stand-in for Google Mobile Ads AdapterResponseInfo: one adapter's outcome, with its error if it failed.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final AdError adError;

    public AdapterResponseInfo(AdError adError) {
        this.adError = adError;
    }

    public AdError getAdError() {
        return adError;
    }
}
