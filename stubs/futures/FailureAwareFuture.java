// Stand-in for library glue internal FailureAwareFuture: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package futures;

public interface FailureAwareFuture {
}
