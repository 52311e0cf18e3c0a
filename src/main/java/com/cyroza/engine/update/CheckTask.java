/*
 * Worker that UpdateManager runs on its thread pool to perform one update check and then release
 * the manager's check lock.
 */
package com.cyroza.engine.update;

final class CheckTask implements Runnable {
    private final UpdateHandler callback;
    final UpdateManager manager;

    public CheckTask(UpdateManager manager, UpdateHandler callBack) {
        this.manager = manager;
        this.callback = callBack;
    }

    @Override
    public final void run() {
        try {
            manager.updater.checkUpdate(callback);
        } finally {
            // Runs in finally so that a check which throws still clears the flag and the task,
            // letting UpdateManager.checkUpdate accept the next request.
            manager.checking.set(false);
            manager.checkTask = null;
        }
    }
}
