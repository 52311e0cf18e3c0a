// Stand-in for library glue internal EncodedPayload: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class EncodedPayload {
    public EncodedPayload(Object p0, Object p1) {}
    public EncodedPayload() {}
}
