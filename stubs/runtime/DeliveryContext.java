// Stand-in for library glue internal DeliveryContext: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public interface DeliveryContext {
    default <R> R withPriority(Object p0) { return null; }
}
