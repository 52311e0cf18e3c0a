// Stand-in for library glue internal d_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.flags;

public class d_2 extends android.os.Binder {
    public d_2(Object p0) {}
    public d_2() {}
}
