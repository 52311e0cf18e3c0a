// Stand-in for library glue internal FiamShowTask: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamdisplay;

public class FiamShowTask {
    public android.app.Activity activity;
    public fiamdisplay.FiamDisplay display;
    public fiamviews.InAppView inAppView;
}
