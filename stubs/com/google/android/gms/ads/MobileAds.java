// Stand-in for Google Mobile Ads MobileAds: initialisation succeeds and reports to the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import stand.ads.TestAd;

public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            TestAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
