// Stand-in for Google Play services Tasks: completed tasks and a task completing when all given ones have.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Tasks {
    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }

    public static Task forException(Exception e) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(e);
        return source.getTask();
    }

    /** Completes with the list of the given tasks once each has completed. */
    public static Task whenAllComplete(Task... tasks) {
        final TaskCompletionSource source = new TaskCompletionSource();
        final List<Task> list = new ArrayList<>(Arrays.asList(tasks));
        if (list.isEmpty()) {
            source.setResult(list);
            return source.getTask();
        }
        final AtomicInteger left = new AtomicInteger(list.size());
        for (Task task : list) {
            task.addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Task done) {
                    if (left.decrementAndGet() == 0) {
                        source.setResult(list);
                    }
                }
            });
        }
        return source.getTask();
    }
}
