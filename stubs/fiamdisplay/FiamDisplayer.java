// Stand-in for library glue internal FiamDisplayer: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamdisplay;

public class FiamDisplayer {
    public fiamcallbacks.FiamDismissCallback callbacks;
    public Object inAppMessage;
    public <R> R removeDisplayedFiam(Object p0) { return null; }
}
