// Stand-in for library glue internal FiamScheduler: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class FiamScheduler {
}
