// Stand-in for kotlinx internal t: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package kotlinx.serialization.json.internal;

public class t {
    public t(Object p0, Object p1, Object p2, Object p3) {}
    public t() {}
    public static <R> R r() throws android.accounts.OperationCanceledException { return null; }
}
