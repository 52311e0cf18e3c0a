// Stand-in for library glue internal FiamController: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class FiamController {
    public fiamviews.InAppView currentView;
    public static <R> R getInsets(Object p0) { return null; }
}
