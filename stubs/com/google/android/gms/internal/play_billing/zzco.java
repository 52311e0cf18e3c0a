// Stand-in for the Play Billing immutable list (zzco): zzl() is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class zzco extends AbstractList {
    private static final zzco EMPTY = new zzco();

    public static zzco zzl() {
        return EMPTY;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
