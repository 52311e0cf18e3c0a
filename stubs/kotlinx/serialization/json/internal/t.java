// Stand-in for kotlinx internal t: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package kotlinx.serialization.json.internal;

public class t {
    public t(Object p0, Object p1, Object p2, Object p3) {}
    public t() {}
    public static <R> R r() { return null; }
}
