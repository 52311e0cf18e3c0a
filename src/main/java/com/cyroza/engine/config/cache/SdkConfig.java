/*
 * Builds a ChainedSource from a FileConfig, a ConfigCache and a NullConfig that all share one path
 * and callback holder.
 */
package com.cyroza.engine.config.cache;

public final class SdkConfig extends com.cyroza.engine.core.cache.ChainedSource {
    public SdkConfig(String str, AdCallbackHolder adCallbackHolder) {
        super(
                new FileConfig(str, adCallbackHolder),
                new ConfigCache(str, adCallbackHolder),
                new NullConfig(),
                2);
    }
}
