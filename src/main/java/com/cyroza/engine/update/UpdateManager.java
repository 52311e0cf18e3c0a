/*
 * Coordinates update checks and downloads for one UpdateBase, running each as a task on a
 * two-thread pool so that a check and a download can run at the same time. Each kind is guarded by
 * its own AtomicBoolean and task field, which the task clears when it ends. Both entry points
 * return 0 when queued, -1 when busy, -2 when disabled and -4 when there is no network.
 */
package com.cyroza.engine.update;

import com.cyroza.engine.threadpool.ThreadPool;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateManager {
    DownloadTask downloadTask;
    CheckTask checkTask;
    private final UpdateBase base;
    final EngineUpdater updater;
    final AtomicBoolean checking;
    final AtomicBoolean downloading;
    private final ThreadPool executor = new ThreadPool(2, "update-manager-thread");

    public UpdateManager(UpdateBase base) {
        this.base = base;
        this.updater = new EngineUpdater(base);
        this.checking = new AtomicBoolean(false);
        this.downloading = new AtomicBoolean(false);
    }

    public final int checkUpdate(final UpdateHandler handler) {
        int code;
        if (this.checking.get()) {
            code = -1;
        } else if (!this.base.isEnabled()) {
            code = -2;
        } else if (!this.base.isReady()) {
            code = -4;
        } else if (this.checkTask == null && !this.updater.isChecking() && !this.checking.getAndSet(true)) {
            code = 0;
            checkTask = new CheckTask(this, handler);
            executor.execute(checkTask);
        } else {
            code = -1;
        }
        if (code == 0) {
            // Runs on the calling thread right after queuing, before the check itself has
            // finished.
            base.onFinished();
        }
        return code;
    }

    public final int downloadUpdate(final UpdateHandler handler) {
        int code;
        if (this.downloading.get()) {
            code = -1;
        } else if (!this.base.isEnabled()) {
            code = -2;
        } else if (!this.base.isReady()) {
            code = -4;
        } else if (this.downloadTask == null && !this.updater.isUpdating() && !this.downloading.getAndSet(true)) {
            code = 0;
            downloadTask = new DownloadTask(this, handler);
            executor.execute(downloadTask);
        } else {
            code = -1;
        }
        if (code == 0)
            base.onFinished();
        return code;
    }

    public final int cancelUpdate() {
        return updater.cancel();
    }
}
