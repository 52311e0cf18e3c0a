// Stand-in for Glide ActiveResources (ReferenceCleaner): cleans up each reference its queue hands out.
package com.jallaren.library.communication;

import com.bumptech.glide.load.engine.c;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void cleanup(c reference) {
        reference.clear();
    }
}
