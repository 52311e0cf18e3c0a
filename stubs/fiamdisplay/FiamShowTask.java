// Stand-in for library glue internal FiamShowTask: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamdisplay;

public class FiamShowTask {
    public android.app.Activity activity;
    public fiamdisplay.FiamDisplay display;
    public fiamviews.InAppView inAppView;
}
