/*
 * A title-less dialog whose content view and cancelability come from public fields read when the
 * dialog is created.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows the given content view; cancelable decides whether back closes it.
 */
public class PermissionDialog extends Dialog {
    /**
     * Set this before the dialog is first shown, because onCreate reads it then.
     */
    public View contentView;
    public boolean cancelable;

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(cancelable);
    }
}
