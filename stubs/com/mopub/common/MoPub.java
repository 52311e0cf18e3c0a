// Stand-in for MoPub MoPub: initializeSdk() reports the finished initialisation to its listener (if any) on the main looper.
package com.mopub.common;

import android.content.Context;

import stand.ads.TestAd;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        if (listener != null) {
            TestAd.post(listener::onInitializationFinished);
        }
    }
}
