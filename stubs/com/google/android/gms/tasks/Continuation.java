// Stand-in for Google Play services Continuation: maps a completed Task to a value.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
