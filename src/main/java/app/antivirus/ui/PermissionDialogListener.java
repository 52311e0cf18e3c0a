/*
 * Sets the activity's dialogShowing flag when the dialog appears; PermissionDialogAction clears it
 * again on the allow button before opening the overlay setting.
 */
package app.antivirus.ui;

import android.content.DialogInterface;

import com.jallaren.antivirus.atf.AlertWindowPermissionActivity;

/**
 * Marks the overlay permission dialog as showing.
 */
public final class PermissionDialogListener implements DialogInterface.OnShowListener {
    public final AlertWindowPermissionActivity activity;
    public final int kind;

    public PermissionDialogListener(AlertWindowPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on each show, so a dialog shown again sets the flag again.
        activity.dialogShowing = true;
    }
}
