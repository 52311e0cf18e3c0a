// Stand-in for Volley internal NetworkError: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.volley;

public class NetworkError extends com.android.volley.VolleyError {
    public NetworkError() {}
    public NetworkError(Object p0) {}
}
