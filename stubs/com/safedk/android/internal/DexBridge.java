// Stand-in for SafeDK's DexBridge: records that the application's onCreate started; nothing else.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    public static Context appContext;

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
        appContext = context;
    }
}
