package com.bumptech.glide.manager;

import app.cache.disk.DiskLruCache;
import app.cache.disk.Entry;
import app.cache.disk.ErrorFlaggingOutputStream;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor of one DiskLruCache entry: hasErrors is set when a write failed, entry is the entry,
 * cache the cache.
 */
public final class DiskCacheEditor {
    public boolean hasErrors;
    public final Entry entry;
    public final DiskLruCache cache;

    public DiskCacheEditor(DiskLruCache cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /**
     * Stream to the entry's first file; write errors set hasErrors instead of throwing.
     */
    public ErrorFlaggingOutputStream newOutputStream() throws IOException {
        return new ErrorFlaggingOutputStream(this, new FileOutputStream(entry.getDirtyFile(0)));
    }

    /**
     * Drops what was written.
     */
    public void abort() throws IOException {
        DiskLruCache.completeEdit(cache, this, false);
    }
}
