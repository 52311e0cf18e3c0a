// Stand-in for library glue internal FailureAwareFuture: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package futures;

public interface FailureAwareFuture {
}
