package com.cyroza.engine.sdk;

import com.cyroza.engine.core.ConfListener;
import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core.SdkConfig;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.core.SdkOptions;
import com.cyroza.engine.core.cache.ChainedSource;

import java.util.UUID;

/**
 * The SDK's root module: its config chain (built once by createConfig), its version, and the
 * config listeners of the modules under it.
 */
public abstract class SdkEnvironmentBase extends ModuleBase {
    /** SDK version; a change makes the initializer clean old data. */
    public static final String VERSION = "2.0.0";

    private ChainedSource policy;
    private final SdkConfig config;

    public SdkEnvironmentBase(SdkContext context) {
        super(context);
        final SdkOptions options = new SdkOptions(true);
        final String appInfo = context.getPackageName();
        this.config = new SdkConfig() {
            @Override
            public SdkOptions getOptions() {
                return options;
            }

            @Override
            public String getSecret() {
                return "";
            }

            @Override
            public String getKey() {
                return "";
            }

            @Override
            public String getVersion() {
                return VERSION;
            }

            @Override
            public String getRequestId() {
                return UUID.randomUUID().toString();
            }

            @Override
            public String getAppInfo() {
                return appInfo;
            }
        };
    }

    public abstract ChainedSource createConfig();

    /** 0 when the engine's keys check out. */
    public abstract int verifyKeys();

    @Override
    public final synchronized ChainedSource getPolicy() {
        if (policy == null) policy = createConfig();
        return policy;
    }

    @Override
    public final SdkConfig getConfig() {
        return config;
    }

    @Override
    public final int getVersionCode() {
        return 1;
    }

    @Override
    public final String getVersion() {
        return VERSION;
    }

    /** Registers a listener for config reloads. */
    @Override
    public final void onStart(ConfListener listener) {
        getPolicy().addListener(listener);
    }
}
