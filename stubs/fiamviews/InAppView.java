// Stand-in for library glue internal InAppView: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamviews;

public class InAppView {
    public fiamwindow.DisplayConfig getConfig() { return null; }
    public android.view.View getDialogView() { return null; }
    public android.view.ViewGroup getRootLayout() { return null; }
}
