// Stand-in for a library-internal follow-up task (a_2): shape only for the merged dispatch cases; run() does nothing.
package androidx.constraintlayout.helper.widget;

public class a_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) { this.owner = owner; this.kind = kind; }

    @Override public void run() {}
}
