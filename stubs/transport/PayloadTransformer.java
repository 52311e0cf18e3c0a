// Stand-in for library glue internal PayloadTransformer: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package transport;

public class PayloadTransformer {
    public <R> R apply(Object p0) { return null; }
}
