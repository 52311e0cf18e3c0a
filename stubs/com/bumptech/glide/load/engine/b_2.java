// Stand-in for Glide's active-resources thread factory (engine.b_2): names a background thread.
package com.bumptech.glide.load.engine;

import java.util.concurrent.ThreadFactory;

public class b_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "glide-active-resources");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
