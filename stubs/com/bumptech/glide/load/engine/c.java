// Stand-in for Glide ResourceWeakReference (engine.c): a weak reference to an active resource that
// keeps its key (a), whether it may be cached (b) and the resource itself (c).
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class c extends WeakReference<Object> {
    public final Object a;
    public final boolean b;
    public c0_2 c;

    public c(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.a = key;
        this.b = true;
        this.c = resource instanceof c0_2 ? (c0_2) resource : null;
    }
}
