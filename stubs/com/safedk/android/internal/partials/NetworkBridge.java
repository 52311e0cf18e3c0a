// Stand-in for SafeDK's NetworkBridge: the map of tracked connections (nothing adds to it here).
package com.safedk.android.internal.partials;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;

public final class NetworkBridge {
    public static final Map<HttpURLConnection, f> a = java.util.Collections.synchronizedMap(new WeakHashMap<HttpURLConnection, f>());

    private NetworkBridge() {
    }
}
