// Stand-in for the Play services internal immutable list (zzgtd): a fixed list of strings, built with of(...).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class zzgtd extends AbstractList<String> {
    private final List<String> items;

    private zzgtd(String[] items) {
        this.items = Arrays.asList(items.clone());
    }

    public static zzgtd of(String... items) {
        return new zzgtd(items);
    }

    @Override
    public String get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
