// Stand-in for the app set id callback binder (shrunk name android.support.v4.media.session.d_2): shape only, a Binder that holds the TaskCompletionSource it completes.
package android.support.v4.media.session;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 extends Binder {
    public final TaskCompletionSource completer;

    public d_2(TaskCompletionSource completer) {
        this.completer = completer;
    }
}
