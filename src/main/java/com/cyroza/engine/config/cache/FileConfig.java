/*
 * Returns false when there is no next link or the configured file is missing. Otherwise it
 * verifies the path through the holder, calls useSecond on the next link on success or useThird on
 * failure, and returns that link's isAvailable.
 */
package com.cyroza.engine.config.cache;

import java.io.File;

public final class FileConfig extends com.cyroza.engine.core.cache.GuardedLink {
    private final String path;
    private final AdCallbackHolder source;


    public FileConfig(String p, AdCallbackHolder src) {
        path = p;
        source = src;
    }

    @Override
    public final boolean isAvailable() {
        if (next == null) {
            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        boolean verified = source.verify(path) == 0;
        if (verified) {
            next.useSecond();
        } else {
            next.useThird();
        }
        return next.isAvailable();
    }


}
