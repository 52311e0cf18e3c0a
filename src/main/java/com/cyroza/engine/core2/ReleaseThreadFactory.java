/*
 * Creates the named daemon thread for the release scheduler at normal priority 5, so a pending
 * release does not keep the JVM running.
 */
package com.cyroza.engine.core2;

import java.util.concurrent.ThreadFactory;

final class ReleaseThreadFactory implements ThreadFactory {
    private ReleaseThreadFactory() {}

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, "releaseEngine-thread");
        t.setDaemon(true);
        t.setPriority(5);
        return t;
    }

    public ReleaseThreadFactory(byte unused) {
        this();
    }
}
