package com.library.ad.data.net.response;

/**
 * A reply with an error code and message when it failed.
 */
public class AdSdk extends ResultResponse {
    public int errorCode;
    public String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "result=" + result + " errorCode=" + errorCode + " errorMsg=" + errorMsg;
    }
}
