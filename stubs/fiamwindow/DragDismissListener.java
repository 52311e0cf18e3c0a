// Stand-in for library glue internal DragDismissListener: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class DragDismissListener extends fiamwindow.AnimatedViewHolder {
    public DragDismissListener(Object p0, Object p1, Object p2, Object p3, Object p4) {}
    public DragDismissListener() {}
}
