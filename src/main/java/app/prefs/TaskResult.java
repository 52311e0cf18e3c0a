/*
 * Carries a task together with its results from a worker thread to InternalHandler; publishResult
 * always stores exactly one value.
 */
package app.prefs;

public final class TaskResult {
    public final BackgroundTask task;
    public final Object[] results;

    public TaskResult(BackgroundTask task, Object... objArr) {
        this.task = task;
        this.results = objArr;
    }
}
