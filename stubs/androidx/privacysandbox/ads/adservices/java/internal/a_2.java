// Stand-in for a library-internal continuation (a_2) that finishes a remote-config fetch: shape only for the merged dispatch case; it ends the chain with no value.
package androidx.privacysandbox.ads.adservices.java.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class a_2 implements Continuation {
    public final int kind;
    public final Object owner;
    public final Task task;

    public a_2(int kind, Object owner, Task task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public Object then(Task done) {
        return null;
    }
}
