package app.antivirus.ui;

import android.content.DialogInterface;

import com.jallaren.antivirus.atf.AlertWindowPermissionActivity;

/**
 * Buttons of the overlay permission dialog. Kind 0 (allow) opens the system overlay setting; any
 * other kind (cancel) tells the user the feature stays off and closes the screen.
 */
public final class PermissionDialogAction implements DialogInterface.OnClickListener {
    public final AlertWindowPermissionActivity activity;
    public final int kind;

    public PermissionDialogAction(AlertWindowPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.dialogShowing = false;
            ScanAlarmPermissionHelper.requestOverlayPermission(activity);
        } else {
            activity.showUnauthorizedToast();
            activity.finish();
        }
    }
}
