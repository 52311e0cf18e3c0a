/*
 * Wraps HttpURLConnection calls for the Play Billing library: reading the response code also
 * passes a successful response's URL, input stream and headers to CreativeInfoManager, and
 * disconnecting first removes any wrapper held for the connection before closing it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

public class PlayBillingLibraryNetworkBridge {

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        Logger.d("PlayBillingLibraryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PlayBillingLibraryNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int res = connection.getResponseCode();
        // Only 2xx codes take the extra step; for example 304 or 404 returns straight away.
        if ( (res >= 200) && (res < 300) ) {
            //connection succeeded, check if creative download
            String urlString = connection.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + urlString);
            CreativeInfoManager.a("com.android.billingclient", urlString, connection.getInputStream(), connection.getHeaderFields());
        }
        // The caller gets the connection's own code unchanged.
        return res;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection){
        Logger.d("PlayBillingLibraryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PlayBillingLibraryNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // Any Throwable from this cleanup is swallowed, so the disconnect below still runs.
            f wrapper = NetworkBridge.a.remove(connection);
            if (wrapper != null) {
                wrapper.a();
            }
        } catch (Throwable e) {

        }
        connection.disconnect();
    }
}
