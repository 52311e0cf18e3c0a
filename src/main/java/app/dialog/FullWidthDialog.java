package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FullWidthDialog extends Dialog {
    public RelativeLayout contentLayout;
    public RelativeLayout buttonLayout;
    /**
     * A null value means it was never set or cancel has already cleared it.
     */
    public TextView messageView;

    public FullWidthDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void cancel() {
        super.cancel();
        // The null check makes repeated cancels harmless; the view is hidden and dropped once.
        if (this.messageView != null) {
            this.messageView.setVisibility(View.GONE);
            this.messageView = null;
        }
    }

    @Override
    public final void show() {
        // Showing may fail if the owning window is gone; ignore it
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void dismiss() {
        // Dismissing may fail if the owning window is gone; ignore it
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    // Sets the dialog to 90% of the screen width and wraps its height
    public final void fitWidthToScreen() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer math multiplies first, so a 1080-pixel display gives 1080*9/10 = 972.
        layoutParams.width = display.getWidth() * 9 / 10;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes must be set back for the window to apply the new size.
        getWindow().setAttributes(layoutParams);
    }
}
