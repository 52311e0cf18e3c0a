/*
 * Watches the owning ScanWorker's thread pool from one of that pool's own threads: every five
 * seconds it compares the pool's total task count with the previous reading and shuts the pool
 * down once the count has not grown.
 */
package com.cyroza.engine.scan.dispatch;

final class ExecutorWatchdog implements Runnable {
    final ScanWorker owner;
    private long lastTaskCount;

    private ExecutorWatchdog(ScanWorker owner) {
        this.owner = owner;
        // Starts at -1 so the first comparison cannot match a real task count.
        this.lastTaskCount = -1L;
    }

    public ExecutorWatchdog(ScanWorker owner, byte ignored) {
        this(owner);
    }

    @Override
    public final void run() {
        while (true) {
            synchronized (this) {
                try {
                    this.wait(5000L);
                } catch (InterruptedException e) {
                }
            }

            // Shut the pool down once no new task arrived during the last wait
            long taskCount = ScanWorker.getExecutor(this.owner).getTaskCount();
            if (taskCount == this.lastTaskCount) {
                ScanWorker.shutdownExecutor(this.owner);
                return;
            }

            this.lastTaskCount = taskCount;
        }
    }
}
