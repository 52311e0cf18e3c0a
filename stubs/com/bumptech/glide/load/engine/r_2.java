// Stand-in for Glide engine listener (engine.r_2): told when an active resource is released.
package com.bumptech.glide.load.engine;

public class r_2 {
    public void f(Object key, x_2 resource) {
    }
}
