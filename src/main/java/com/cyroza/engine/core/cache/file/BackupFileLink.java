package com.cyroza.engine.core.cache.file;

import com.cyroza.engine.core.ConfListener;
import com.cyroza.engine.core.cache.CacheLink;
import com.cyroza.engine.core.cache.CacheMissException;

import java.io.File;
import java.util.Map;

/**
 * A file based {@link CacheLink} that serves nothing itself; it only switches
 * the owning source back to its second link when the conf file exists again.
 */
public final class BackupFileLink extends CacheLink {

    private final String path;

    public BackupFileLink(String directory) {
        this.path = ConfPaths.toConfPath(directory);
    }

    @Override
    public final boolean isAvailable() throws CacheMissException {
        // Every miss sends the owner on to its parent.
        throw new CacheMissException();
    }

    @Override
    public final Object getValue(String key) throws CacheMissException {
        throw new CacheMissException();
    }

    @Override
    public final boolean isEnabled(int permitted) throws CacheMissException {
        // Once the conf file exists again, the owner goes back to its second link and the check is
        // redone through it. Otherwise this is a miss.
        if (new File(path).exists() && next != null) {
            next.useSecond();
            return next.isEnabled(permitted);
        }
        throw new CacheMissException();
    }

    @Override
    public final void addListener(ConfListener listener) throws CacheMissException {
        // no support for listeners
        throw new CacheMissException();
    }

    @Override
    public final boolean update(int permitted, Map updates) throws CacheMissException {
        throw new CacheMissException();
    }

}
