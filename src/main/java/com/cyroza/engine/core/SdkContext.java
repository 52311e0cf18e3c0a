/*
 * Holds one process-wide ContextWrapper for the SDK: initialize creates it from the first non-null
 * context and attaches the given context if no base is set. getInstance only logs a warning before
 * initialization and still returns null or an unattached wrapper.
 */
package com.cyroza.engine.core;

import android.content.Context;
import android.content.ContextWrapper;
import com.cyroza.engine.support.Logger2;

public final class SdkContext extends ContextWrapper {

    private static SdkContext instance;

    private SdkContext(Context appContext) {
        super(appContext);
    }

    public static synchronized SdkContext getInstance() {
        if (instance == null || !instance.isAttached()) {
            Logger2.warn("sdk context maybe not initialized!");
        }
        return instance;
    }

    private boolean isAttached() {
        return getBaseContext() != null;
    }

    public static synchronized SdkContext initialize(Context baseContext) {
        if (baseContext == null) {
            return null;
        }
        if (instance == null) {
            instance = new SdkContext(baseContext);
        }
        if (!instance.isAttached()) {
            SdkContext sdkContext = instance;
            if (!sdkContext.isAttached()) {
                // ContextWrapper.attachBaseContext throws when a base is already set, hence the
                // attached check first.
                sdkContext.attachBaseContext(baseContext);
            }
        }
        return instance;
    }
}
