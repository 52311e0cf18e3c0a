// Stand-in for Smaato InterstitialError: why an interstitial failed.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INVALID_REQUEST,
    AD_UNLOADED
}
