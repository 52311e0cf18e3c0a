/*
 * Environment that builds a two-level config: an SdkConfig over the av/avl directory, backed by
 * the native bridge, with a file-based source over sdk_conf set as its parent. Key verification is
 * delegated to AVLA.checkKey.
 */
package com.cyroza.engine.sdk;

import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.config.cache.SdkConfig;
import com.cyroza.engine.core.cache.file.FileConfSource;
import com.cyroza.engine.security.AVLA;

public final class SdkEnvironment extends SdkEnvironmentBase {

    public SdkEnvironment(SdkContext avlContext) {
        super(avlContext);
    }

    @Override
    public final ChainedSource createConfig() {
        ChainedSource config = new SdkConfig(this.getDirPath("av") + "/avl", new NativeAvlaBridge((byte) 0));
        config.setParent(new FileConfSource(this.getDirPath("sdk_conf"), this.getContext()));
        return config;
    }

    @Override
    public final int verifyKeys() {
        return AVLA.checkKey();
    }
}
