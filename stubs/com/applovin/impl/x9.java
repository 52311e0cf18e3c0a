// Stand-in (shape only) for the R8-merged library continuation com.applovin.impl.x9 that DispatchTask's remote-config fetch passes to Task.continueWithTask: holds its arguments.
package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class x9 implements Continuation {
    public final Object owner;
    public final int kind;
    public final Task first;
    public final Task second;

    public x9(Object owner, int kind, Task first, Task second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Continues with the second fetch once both have completed.
    @Override
    public Object then(Task task) {
        return second;
    }
}
