/*
 * Asks for the draw-over-other-apps permission. onCreate either shows an explanatory dialog when
 * overlays are not yet allowed or goes straight to the overlay permission request.
 * onActivityResult checks the outcome for request code 0: a grant is announced by a local
 * broadcast and closes the screen, and a refusal either schedules a delayed follow-up or shows a
 * toast naming the feature. Coming back after being stopped finishes the activity, and every
 * finish dismisses the dialog first.
 */
package com.jallaren.antivirus.atf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.DelayedRunner;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.base.BaseActivity;

import permission.PermissionChecker;

import app.antivirus.ui.PermissionDialogAction;
import app.antivirus.ui.PermissionDialogListener;
import app.antivirus.ui.DialogCancelListener;
import app.antivirus.ui.ScanAlarmPermissionHelper;

import kotlin.io.path.NotificationHelper;

import permissions.dispatcher.RuntimePermissions;

import ad.update.AppState;
import app.ui.ActionRunnable;

/**
 * Allowing app shows msgs when it's at the background layer running status
 */
@RuntimePermissions
public class AlertWindowPermissionActivity extends BaseActivity {

    public static final int REQUEST_OVERLAY = 0;
    public Dialog permissionDialog = null;
    public int permissionTextRes;
    public volatile boolean dialogShowing;

    @Override
    public final void onRestart() {
        // Returning after being stopped, for example from the system settings screen, closes this
        // screen instead of showing it again.
        super.onRestart();
        finish();
    }

    @Override
    public final void finish() {
        // Dismissing first keeps the dialog window from outliving the activity it belongs to.
        dismissDialog();
        super.finish();
    }

    public final void dismissDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.activity = this;
        Context appContext = CrashApplication.instance;

        if (!Settings.canDrawOverlays(appContext)) {
            Intent intent = getIntent();
            if (intent != null) {
                intent.getStringExtra("FROM_WHERE");
            }

            // Need to file for permissions
            int imgResId = R.drawable.permission_battery;
            int textResId = R.string.permission_charge_screen;
            // Stored so showUnauthorizedToast can name the feature; it stays 0 when overlays were
            // already allowed, which silences that toast.
            permissionTextRes = R.string.charging_boost_setting;

            // The two PermissionDialogAction instances, built with 0 and 1, are the dialog's two
            // button handlers.
            permissionDialog = NotificationHelper.createPermissionDialog(this, imgResId, textResId,
                    new PermissionDialogAction(this, 0),
                    new PermissionDialogAction(this, 1));
            permissionDialog.setOnShowListener(new PermissionDialogListener(this, 0));
            permissionDialog.setOnCancelListener(new DialogCancelListener(this, 0));
            permissionDialog.show();
        } else {
            ScanAlarmPermissionHelper.requestOverlayPermission(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_OVERLAY){
            // Either the runtime check or Settings.canDrawOverlays counts as granted; the
            // broadcast tells local listeners before the screen closes.
            if(PermissionChecker.hasPermissions(this,ScanAlarmPermissionHelper.overlayPermissions) || Settings.canDrawOverlays(this)) {
                // Permission granted
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("get_alert_window_permission_action"));
                finish();
            }else{
                // When no rationale should be shown, the follow-up runs through ActionRunnable
                // after 200 ms. Otherwise the refusal toast is shown and the screen stays open.
                if(!PermissionChecker.shouldShowRationale(this,ScanAlarmPermissionHelper.overlayPermissions)) {
                    DelayedRunner.postDelayed(200L, new ActionRunnable(this,21));
                }else{
                    showUnauthorizedToast();
                }
            }
        }
    }

    /**
     * Shown when the user refused and asked not to be asked again: explains that the feature
     * needs the permission and closes the screen.
     */
    public final void showPermissionGuide() {
        showUnauthorizedToast();
        finish();
    }

    public final void showUnauthorizedToast() {
        // A zero resource id means no feature name was set, so no toast is shown.
        if (permissionTextRes != 0) {
            String msg = getResources().getString(R.string.unauthorized_permission,
                    getResources().getString(permissionTextRes));
            // BadTokenException, thrown when the window token is no longer valid, is caught and
            // printed so a closing activity does not crash here.
            try {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
