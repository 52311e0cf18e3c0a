package app.antivirus.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.scan.model.ScanResultAdapter;

/**
 * Cancel (back or touch outside) of a dialog. Kind 0 and 1 close the activity that owns it (the
 * overlay permission screen, the new-virus alert); kind 2 forgets the result list's dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 2) {
            ((ScanResultAdapter) target).dialog = null;
            return;
        }
        ((Activity) target).finish();
    }
}
