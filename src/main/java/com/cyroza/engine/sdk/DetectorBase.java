package com.cyroza.engine.sdk;

import com.cyroza.engine.core.SdkSettings;
import com.cyroza.engine.core2.EngineManager;
import com.cyroza.engine.dispatch.ScanManager;

/**
 * Base of the engine's entry points: the manager must exist, and the SDK must have been set up
 * (status 0 or 1, see AbstractInitializer) and not be switched off.
 */
public abstract class DetectorBase {

    public abstract EngineManager getDetector();

    public static boolean checkAvailable(ScanManager manager) {
        return manager != null;
    }

    public static boolean checkEnabled(ScanManager manager) {
        int status = SdkSettings.getStatusCode();
        return SdkSettings.isEnabled() && (status == 0 || status == 1);
    }
}
