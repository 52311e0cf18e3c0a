package com.bumptech.glide.manager;

import app.cache.disk.DiskLruCache;
import app.cache.disk.Entry;
import app.cache.disk.ErrorFlaggingOutputStream;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor of one DiskLruCache entry: a is set when a write failed, b is the entry, c the cache.
 */
public final class t {
    public boolean a;
    public final Entry b;
    public final DiskLruCache c;

    public t(DiskLruCache cache, Entry entry) {
        this.c = cache;
        this.b = entry;
    }

    /**
     * Stream to the entry's first file; write errors set a instead of throwing.
     */
    public ErrorFlaggingOutputStream c() throws IOException {
        return new ErrorFlaggingOutputStream(this, new FileOutputStream(b.getDirtyFile(0)));
    }

    /**
     * Drops what was written.
     */
    public void a() throws IOException {
        DiskLruCache.completeEdit(c, this, false);
    }
}
