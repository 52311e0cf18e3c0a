package com.cyroza.engine.config.cache;

/**
 * The reading side of a native config store, as the config links use it.
 */
public interface AdCallbackHolder {
    /** The config text for a key. */
    String readConfig(String key);

    /** Loads and checks the config at path; 0 = OK. */
    int verify(String path);

    /** Frees the loaded config. */
    void reset();
}
