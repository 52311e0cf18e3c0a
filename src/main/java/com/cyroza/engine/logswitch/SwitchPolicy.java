package com.cyroza.engine.logswitch;

import com.cyroza.engine.core.cache.ChainedSource;

/**
 * Decides which engine log records are kept, from the config.
 */
public interface SwitchPolicy {
    boolean isEnabled();

    void updateRegions(String region);

    void applyConfig(ChainedSource source);

    boolean shouldLog(int flag);
}
