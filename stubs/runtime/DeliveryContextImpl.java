// Stand-in for library glue internal DeliveryContextImpl: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class DeliveryContextImpl {
}
