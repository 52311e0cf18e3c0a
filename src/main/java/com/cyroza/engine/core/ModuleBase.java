/*
 * Root SDK module: it fixes its name as "avlsdk" and roots every path in the context's private
 * "avlsdk" directory. Log and temp folders come from getDirPath, which creates missing folders.
 * Config, policy and version methods stay abstract for subclasses. getModule returns this
 * instance, the object DelegatingModule wrappers forward to.
 */
package com.cyroza.engine.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class ModuleBase implements SdkModule {

    private final SdkContext context;
    private final Map modules;
    private final ReentrantReadWriteLock moduleLock;

    public ModuleBase(SdkContext sdkContext) {
        if (sdkContext == null) {
            throw new NullPointerException("avlContext is null");
        }
        context = sdkContext;
        modules = new HashMap();
        moduleLock = new ReentrantReadWriteLock();
    }

    public void onStart(ConfListener listener) {
    }

    @Override
    public final String getName() {
        return "avlsdk";
    }

    @Override
    public final String getBaseDir() {
        // Context.getDir creates the directory if it is absent, and mode 0 keeps it private to the
        // app.
        return context.getDir("avlsdk", 0).getAbsolutePath();
    }

    @Override
    public final String getLogDir() {
        return getDirPath("sdk_log");
    }

    @Override
    public final String getTempDir() {
        return getDirPath("sdk_temp");
    }

    @Override
    public final SdkContext getContext() {
        return context;
    }

    @Override
    public final PrefStore getPreferences() {
        // Builds a fresh wrapper on each call, always over the default "avl_conf" file.
        return new PrefStore(context);
    }

    @Override
    public final String getDirPath(String name) {
        File file = new File(getBaseDir(), name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override
    public final SdkModule getModule() {
        return this;
    }

}
