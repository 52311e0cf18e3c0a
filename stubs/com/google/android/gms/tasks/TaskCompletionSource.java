// Stand-in for Google Play services TaskCompletionSource: completes its Task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    /**
     * A second completion is ignored here; Play services throws instead.
     */
    public void setResult(Object result) {
        task.complete(result, null, false);
    }

    public void setException(Exception e) {
        task.complete(null, e, false);
    }

    public boolean trySetResult(Object result) {
        return task.complete(result, null, false);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e, false);
    }
}
