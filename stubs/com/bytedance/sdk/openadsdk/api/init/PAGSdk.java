// Stand-in for Pangle PAGSdk: init() records the app context for the loads and reports success to its callback on the main looper.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PAGTestLoad;

import stand.ads.TestAd;

public class PAGSdk {
    public static void init(Context context, PAGConfig config, final PAGInitCallback callback) {
        PAGTestLoad.context = context.getApplicationContext();
        if (callback != null) {
            TestAd.post(callback::success);
        }
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
