package com.cyroza.engine.core.cache.file;

import android.content.Context;

import com.cyroza.engine.core.cache.ChainedSource;

/**
 * A file based {@link ChainedSource} on sdk.conf, made of a guarding link,
 * the conf store and a link that checks the conf file again.
 */
public final class FileConfSource extends ChainedSource {
    public FileConfSource(String path, Context context) {
        // Level 1 means BackupConfStore only writes for edit 1. restorePrimary looks for level 2
        // and never stops here.
        super(new PrimaryFileLink(path), new BackupConfStore(path, context), new BackupFileLink(path), 1);
    }
}
