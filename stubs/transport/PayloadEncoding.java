// Stand-in for library glue internal PayloadEncoding: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package transport;

public class PayloadEncoding {
}
