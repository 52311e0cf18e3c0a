// Stand-in for GMS measurement statement list (d_2): statements by index.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 {
    public final List<n_2> statements = new ArrayList<>();

    /** Indexes of the statements, in order. */
    public Iterator<Integer> e() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public n_2 g(Integer index) {
        return statements.get(index);
    }
}
