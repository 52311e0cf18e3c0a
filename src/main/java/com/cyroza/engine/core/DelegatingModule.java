/*
 * Wraps a ModuleBase and forwards config, version, policy, context, preferences, and log and temp
 * directories to it, so a subclass supplies only its name and the rest SdkModule leaves open. Its
 * own base directory is a subfolder of the wrapped module's directory, named after getName().
 * getDirPath nests further folders inside that, creating each missing level on first use.
 */
package com.cyroza.engine.core;

import com.cyroza.engine.core.cache.ChainedSource;
import java.io.File;

public abstract class DelegatingModule implements SdkModule {
    private final ModuleBase module;

    public DelegatingModule(ModuleBase avlSdkModule) {
        if (avlSdkModule == null) {
            throw new NullPointerException("avlSdkModule is null");
        }
        module = avlSdkModule;
    }

    @Override
    public final String getDirPath(String name) {
        // Resolves beneath getBaseDir(), which asks the wrapped module for a subfolder named
        // getName(), so both levels are created on demand; for example, name "x" in a module
        // called "scan" lands in the avlsdk directory under scan/x.
        File file = new File(getBaseDir(), name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override
    public final SdkConfig getConfig() {
        return module.getConfig();
    }

    @Override
    public final String getVersion() {
        return module.getVersion();
    }

    @Override
    public final ChainedSource getPolicy() {
        return module.getPolicy();
    }

    @Override
    public final int getVersionCode() {
        return module.getVersionCode();
    }

    @Override
    public final String getBaseDir() {
        return module.getDirPath(getName());
    }

    @Override
    public final String getLogDir() {
        return module.getLogDir();
    }

    @Override
    public final String getTempDir() {
        return module.getTempDir();
    }

    @Override
    public final SdkContext getContext() {
        return module.getContext();
    }

    @Override
    public final PrefStore getPreferences() {
        return module.getPreferences();
    }

    @Override
    public final SdkModule getModule() {
        // Returns the wrapped root module, not this wrapper, so callers reach the object every
        // delegate forwards to.
        return module;
    }
}
