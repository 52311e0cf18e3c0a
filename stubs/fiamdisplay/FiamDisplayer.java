// Stand-in for library glue internal FiamDisplayer: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamdisplay;

public class FiamDisplayer {
    public fiamcallbacks.FiamDismissCallback callbacks;
    public Object inAppMessage;
    public <R> R removeDisplayedFiam(Object p0) { return null; }
}
