package com.google.common.base;

/**
 * Icon-load key: key holds the key object that the row's ImageView carries as its tag, so a loaded
 * icon is only set while the view still shows that row.
 */
public final class IconLoadKey {
    public final Object key;
    public final int kind;

    public IconLoadKey(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
