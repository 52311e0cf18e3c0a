// Stand-in for Glide ResourceWeakReference (engine.c): a weak reference to an active resource.
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class c extends WeakReference<Object> {
    public c(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
