/*
 * Callback contract for receiving one region string and a chained configuration source.
 */
package com.cyroza.engine.logswitch;

import com.cyroza.engine.core.cache.ChainedSource;

public interface ConfigListener {
    void updateRegions(String region);
    void applyConfig(ChainedSource source);
}
