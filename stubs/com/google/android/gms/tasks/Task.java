// Stand-in for Google Play services Task: a result or an exception, completed once; listeners and
// continuations run when it completes (at once when already complete).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Object> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * Before completion this returns null, where Play services throws IllegalStateException; a
     * failure is wrapped in a plain RuntimeException, not RuntimeExecutionException.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    boolean complete(Object value, Exception error, boolean cancel) {
        List<Object> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : toRun) {
            notify(listener);
        }
        return true;
    }

    /**
     * Listeners run on the thread that completes the task, or at once on the caller's thread when
     * it is already complete; Play services posts them to the main thread.
     */
    private void notify(Object listener) {
        if (listener instanceof OnCompleteListener) {
            ((OnCompleteListener) listener).onComplete(this);
        }
    }

    /** Listeners that are not OnCompleteListener are kept but not called. */
    public Task addOnCompleteListener(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    /** The continuation's Task (or a failed one) once this task completes. */
    public Task continueWithTask(final Executor executor, final Object continuation) {
        final TaskCompletionSource next = new TaskCompletionSource();
        addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(final Task task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Task inner = (Task) ((Continuation) continuation).then(task);
                            // A null Task completes next with a null result here; Play services
                            // fails it with a NullPointerException.
                            if (inner == null) {
                                next.setResult(null);
                            } else {
                                inner.addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task done) {
                                        next.getTask().complete(done.result, done.exception, done.canceled);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next.getTask();
    }

    /** A Task holding the continuation's value once this task completes. */
    public Task continueWith(final Executor executor, final Object continuation) {
        final TaskCompletionSource next = new TaskCompletionSource();
        addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(final Task task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.setResult(((Continuation) continuation).then(task));
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next.getTask();
    }
}
