/*
 * Deferred call that one of the classes here posts so that it runs on another thread. For kind 0
 * it passes arg and flag to each target held by a MultiTarget, in array order; for any other kind
 * it hands them to the owner's t_2 field.
 */
package app.prefs;

import io.grpc.internal.i1_2;
import io.grpc.internal.m1;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object arg;

    public DispatchRunnable2(Object owner, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The branch is fixed at construction. A kind that does not match owner's real type ends
        // in a ClassCastException.
        switch (kind) {
            // Any kind other than 0 expects owner to be an m1 and arg an i1_2.
            default:
                ((m1) owner).t_2.j((i1_2) arg, flag);
                return;
            case 0: {
                // MultiTarget posts this through the main handler, so every target is called on
                // the main thread. An empty array calls nothing.
                com.bumptech.glide.f[] targets = ((MultiTarget)owner).targets;
                for (com.bumptech.glide.f target : targets) {
                    target.g(arg,flag);
                }
                return;
            }
        }
    }

}
