// Stand-in for library glue internal PayloadTransformer: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package transport;

public class PayloadTransformer {
    public <R> R apply(Object p0) { return null; }
}
