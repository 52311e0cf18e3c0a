package app.panels;

import android.view.View;

/**
 * A panel known by its root view, watched until its first layout.
 */
public class MeasuredPanel {
    public View rootView;
}
