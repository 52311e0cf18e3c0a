// Stand-in for Glide EngineResource (engine.x_2): wraps a resource with its key and listener.
package com.bumptech.glide.load.engine;

public class x_2 implements c0_2 {
    public final c0_2 resource;
    public final Object key;
    public final r_2 listener;

    public x_2(c0_2 resource, boolean cacheable, boolean recyclable, Object key, r_2 listener) {
        this.resource = resource;
        this.key = key;
        this.listener = listener;
    }
}
