// Stand-in for library glue internal EncodedPayload: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class EncodedPayload {
    public EncodedPayload(Object p0, Object p1) {}
    public EncodedPayload() {}
}
