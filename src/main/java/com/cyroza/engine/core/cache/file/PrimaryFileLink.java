package com.cyroza.engine.core.cache.file;

import com.cyroza.engine.core.cache.GuardedLink;

import java.io.File;

/**
 * A file based {@link GuardedLink} on the sdk.conf file of the given directory.
 * While that file exists it switches the owning source to its second link,
 * otherwise to its third link.
 */
public final class PrimaryFileLink extends GuardedLink {
    private final String path;

    public PrimaryFileLink(String directory) {
        this.path = ConfPaths.toConfPath(directory);
    }

    @Override
    public final boolean isAvailable() {
        if (next == null) {
            return false;
        }
        // Checked on every call, so a deleted or restored file changes the owner's link at once.
        // Switching before asking the owner keeps it from calling back into this link.
        if (new File(path).exists()) {
            next.useSecond();
        } else {
            next.useThird();
        }
        return next.isAvailable();
    }

}
