// Stand-in for library glue internal FiamDismissCallback: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamcallbacks;

public class FiamDismissCallback {
}
