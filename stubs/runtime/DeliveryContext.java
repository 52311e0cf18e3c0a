// Stand-in for library glue internal DeliveryContext: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class DeliveryContext {
    public <R> R withPriority(Object p0) { return null; }
}
