/*
 * Runnable that calls release on its EngineManager when run; scheduleRelease hands it to the
 * delayed release scheduler.
 */
package com.cyroza.engine.core2;

final class ReleaseTask implements Runnable {
    final EngineManager owner;

    private ReleaseTask(EngineManager engineManager) {
        this.owner = engineManager;
    }

    @Override
    public final void run() {
        owner.release();
    }

    public ReleaseTask(EngineManager engineManager, byte unused) {
        this(engineManager);
    }
}
