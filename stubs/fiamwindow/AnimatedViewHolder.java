// Stand-in for library glue internal AnimatedViewHolder: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class AnimatedViewHolder implements android.view.View.OnTouchListener {
    public Object duration;
    public android.view.View view;
    public AnimatedViewHolder(Object p0, Object p1) {}
    public AnimatedViewHolder() {}
    public boolean onTouch(android.view.View v, android.view.MotionEvent e) { return false; }
}
