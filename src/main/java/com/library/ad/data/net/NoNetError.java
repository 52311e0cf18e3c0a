/*
 * A Volley network error for the case of no connectivity, which can optionally carry the request
 * that failed, passed in through the constructor.
 */
package com.library.ad.data.net;

import com.android.volley.NetworkError;
import com.android.volley.Request;

public class NoNetError extends NetworkError {

    private Request request;

    public void setRequest(Request request) {
    }

    public Request getRequest() {
        return request;
    }

    public NoNetError() {
        super();
    }

    public NoNetError(Throwable cause) {
        super(cause);
    }

    public NoNetError(Request request) {
        super();
        this.request = request;
    }
}
