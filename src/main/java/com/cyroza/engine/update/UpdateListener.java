package com.cyroza.engine.update;

/**
 * Update progress as EngineUpdater reports it: stage (1 start, 2 nothing new, 3 new version),
 * percent, and the final status (the size installed, or -1 on failure).
 */
public abstract class UpdateListener {
    public abstract void handleCheckState(int stage);

    public abstract void handleProgress(int percent);

    public abstract void handleFinished(int status);

    public final void onStage(int stage) {
        handleCheckState(stage);
    }

    public final void onPercent(int percent) {
        handleProgress(percent);
    }

    public final void onStatus(int status) {
        handleFinished(status);
    }
}
