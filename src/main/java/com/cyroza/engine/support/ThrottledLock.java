/*
 * A ReentrantLock whose lock() also records acquisition times and forces System.gc and
 * runFinalization when acquisitions come too fast. The timing fields are updated only after
 * super.lock(), so the lock itself guards them; tryLock and lockInterruptibly skip this
 * bookkeeping.
 */
package com.cyroza.engine.support;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock that forces a garbage collection when it is acquired too often.
 */
final class ThrottledLock extends ReentrantLock {
    private final LinkedList<Long> timestamps = new LinkedList<>();
    private int lockCount;
    private long lastGcTime;

    public ThrottledLock() {
    }

    @Override
    public final void lock() {
        super.lock();

        final long currentTime = System.currentTimeMillis();
        timestamps.add(currentTime);
        // Once 50 calls are counted, each call polls the oldest time. If it is under 5000 ms back,
        // a collection runs provided over 2000 ms have passed since the last one; if it is over
        // 100000 ms back, the history is cleared and counting restarts.
        if (lockCount >= 50) {
            Long oldTime = timestamps.poll();
            if (oldTime != null) {
                long diff = currentTime - oldTime;
                if (diff < 5000L) {
                    if (currentTime - lastGcTime > 2000L) {
                        System.gc();
                        System.runFinalization();
                        lastGcTime = currentTime;
                    }
                } else if (diff > 100000L) {
                    timestamps.clear();
                    lockCount = 0;
                }
            }
        } else {
            lockCount++;
        }
    }
}
