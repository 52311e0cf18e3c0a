// Stand-in for library glue internal AnimatedViewHolder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class AnimatedViewHolder implements android.view.View.OnTouchListener {
    public Object duration;
    public android.view.View view;
    public AnimatedViewHolder(Object p0, Object p1) {}
    public AnimatedViewHolder() {}
    public boolean onTouch(android.view.View v, android.view.MotionEvent e) { return false; }
}
