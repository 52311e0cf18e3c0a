// Stand-in for Google Mobile Ads LoadAdError: a load error with its response info.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, ResponseInfo responseInfo) {
        super(code, message);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
