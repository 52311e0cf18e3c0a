// Stand-in for library glue internal FiamScheduler: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class FiamScheduler {
}
