// Stand-in for Smaato NativeAdError: why a native ad failed to load.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    INVALID_REQUEST
}
