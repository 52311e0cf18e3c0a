package app.panels;

import android.view.View;

/**
 * A panel known by its root view.
 */
public class ContentPanel {
    public View rootView;
}
