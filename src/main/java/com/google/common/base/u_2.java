package com.google.common.base;

/**
 * Icon-load key: a holds the key object that the row's ImageView carries as its tag, so a loaded
 * icon is only set while the view still shows that row.
 */
public final class u_2 {
    public final Object a;
    public final int kind;

    public u_2(Object key, int kind) {
        this.a = key;
        this.kind = kind;
    }
}
