package com.cyroza.engine;

import android.content.Context;

import com.cyroza.engine.callback.UpdateCallbackAdapter;
import com.cyroza.engine.callback.info.AppInfoImpl;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkSettings;
import com.cyroza.engine.core2.EngineManager;
import com.cyroza.engine.sdk.AbstractInitializer;
import com.cyroza.engine.sdk.AvlScanner;
import com.cyroza.engine.sdk.EngineInitializer;

/**
 * The virus engine as the app uses it: set up once, scan files, check for and install updates of
 * the signature library.
 */
public final class AVLEngine {
    private static final AbstractInitializer INITIALIZER = new EngineInitializer();

    private AVLEngine() {
    }

    /** Sets the engine up; 0 = ready (also when it already was), -1 = failed. */
    public static int init(Context context) {
        return INITIALIZER.initialize(context);
    }

    /** Language of virus descriptions ("zh" or "en"). */
    public static void setLanguage(Context context, String language) {
        SdkSettings.setStatusText(language);
    }

    /**
     * Scans one file; the result's virus name is null when it is clean. A missing file or an engine
     * that is not set up gives a result with every field empty.
     */
    public static AVLAppInfo scan(String path) {
        return new AppInfoImpl(new AvlScanner().scanFile(path));
    }

    /**
     * Asks the update server whether a newer signature library (or engine) exists; the answer goes
     * to callback on the main thread. Returns 0 when the check started, -1 when one is running,
     * -2 when updates are off, -4 without network, -5 when the engine is not set up.
     */
    public static int checkUpdate(AVLUpdateCheckCallBack callback) {
        EngineManager manager = manager();
        if (manager == null) return -5;
        return manager.obtainDatabase(null).checkUpdate(new UpdateCallbackAdapter(null, callback));
    }

    /**
     * Downloads and installs what the update server offers; progress and the result (the size
     * installed, or -1) go to callback on the main thread. Same return codes as checkUpdate.
     */
    public static int update(AVLUpdateCallback callback) {
        EngineManager manager = manager();
        if (manager == null) return -5;
        return manager.obtainDatabase(null).downloadUpdate(new UpdateCallbackAdapter(callback, null));
    }

    private static EngineManager manager() {
        return (EngineManager) ModuleRegistry.getModule("av");
    }
}
