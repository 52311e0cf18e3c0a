// Stand-in for SafeDK's CreativeInfoManager: logs the SDK and URL of a downloaded response; the stream is not read.
package com.safedk.android.analytics.brandsafety.creatives;

import android.util.Log;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    public static void a(String sdk, String url, InputStream body, Map<String, List<String>> headers) {
        Log.d("SafeDK", sdk + " downloaded " + url);
    }
}
