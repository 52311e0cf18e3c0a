// Stand-in for Play Billing helper (r0_2): logging and reading the response bundle.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public class r0_2 {
    /** Response code of a service bundle; 6 (error) when it has none. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        return code instanceof Integer ? (Integer) code : (code == null ? 0 : 6);
    }

    /** Adds the library version to query parameters. */
    public static void b(long extra, String version, Bundle params) {
        params.putString("playBillingLibraryVersion", version);
    }

    /** Debug message of a service bundle. */
    public static String d(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }

    public static void f(String tag, String message) {
        Log.v(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
