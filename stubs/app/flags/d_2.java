// Stand-in for library glue internal d_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.flags;

public class d_2 extends android.os.Binder {
    public d_2(Object p0) {}
    public d_2() {}
}
