package com.library.ad.data.net.response;

/**
 * A reply that says whether the request succeeded.
 */
public class ResultResponse extends BaseResponse {
    public boolean result;

    public boolean getResult() {
        return result;
    }
}
