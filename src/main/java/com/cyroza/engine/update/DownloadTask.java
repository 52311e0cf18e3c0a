/*
 * Worker that performs one engine update through EngineUpdater and then releases UpdateManager's
 * download lock, even when the update throws.
 */
package com.cyroza.engine.update;

final class DownloadTask implements Runnable {
    final UpdateManager manager;
    private final UpdateListener handler;
    private UrlResolver progressListener;

    public DownloadTask(UpdateManager manager, UpdateHandler handler) {
        this.manager = manager;
        // Wraps the UpdateHandler so that listener callbacks from the updater become Handler
        // messages.
        this.handler = new UpdateCheckHandler(handler);
        // Stays null, so update always receives a null resolver from this task.
        this.progressListener = null;
    }

    @Override
    public final void run() {
        try {
            manager.updater.update(handler, progressListener);
        } finally {
            manager.downloading.set(false);
            manager.downloadTask = null;
        }
    }
}
