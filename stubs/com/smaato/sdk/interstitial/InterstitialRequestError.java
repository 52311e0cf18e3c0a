// Stand-in for Smaato InterstitialRequestError: a failed interstitial request and its error.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
    private final InterstitialError error;
    private final String adSpaceId;

    public InterstitialRequestError(InterstitialError error, String adSpaceId) {
        this.error = error;
        this.adSpaceId = adSpaceId;
    }

    @Override
    public String toString() {
        return "InterstitialRequestError{" + error + ", adSpaceId=" + adSpaceId + "}";
    }
}
