// Stand-in for the image loader's LRU memory cache under this name (used by CrashApplication's image loader set-up): keeps bitmaps up to maxSize bytes, dropping the least recently used.
package com.android.billingclient.api;

import android.graphics.Bitmap;
import android.util.LruCache;

public class i_2 extends LruCache<String, Bitmap> {
    public i_2(int maxSize) {
        super(Math.max(1, maxSize));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
