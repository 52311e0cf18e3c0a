/*
 * Cancel callback for AtfBaseMainActivity dialogs: every action ends in the activity's
 * dismissDialog, and action 0 first stops the rate animation.
 */
package app.antivirus.ui;

import android.content.DialogInterface;

import com.jallaren.antivirus.atf.AtfBaseMainActivity;

public final class MainActivityCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final AtfBaseMainActivity activity;

    public MainActivityCancelListener(AtfBaseMainActivity atfBaseMainActivity, int i) {
        this.action = i;
        this.activity = atfBaseMainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                // rateAnimation may be null, so it is only stopped when set.
                if (this.activity.rateAnimation != null) {
                    this.activity.rateAnimation.stop();
                }
                this.activity.dismissDialog();
                return;
            default:
                this.activity.dismissDialog();
                return;
        }
    }
}
