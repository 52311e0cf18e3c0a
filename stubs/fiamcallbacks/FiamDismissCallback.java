// Stand-in for library glue internal FiamDismissCallback: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamcallbacks;

public interface FiamDismissCallback {
}
