// Stand-in for library glue internal FiamController: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class FiamController {
    public fiamviews.InAppView currentView;
    public static <R> R getInsets(Object p0) { return null; }
}
