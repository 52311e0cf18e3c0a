/*
 * A single click listener serves several screens. The int kind, fixed when the handler is built,
 * picks which branch of onClick runs, and target holds the object that branch casts and acts on.
 * Callers must pair each kind with a target of the matching type, or the cast in onClick throws
 * ClassCastException. The ad-view constructor always sets kind 6 and does not keep its two string
 * arguments.
 */
package app.antivirus.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.privacy.PrivacyDelegate;
import app.fenletra.FenleTraFragment;
import com.library.ad.strategy.view.FamilyBaseAdView;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.sdcard.SdCardResultActivity;
import com.safedk.android.utils.Logger;

public final class ClickActionHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActionHandler(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    public ClickActionHandler(FamilyBaseAdView target, String source, String offset) {
        kind = 6;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 each have their own case. Any other value falls to default, which expects
        // an SdCardResultActivity as target.
        switch (kind) {
            case 0:
                AtfMainActivity activity = (AtfMainActivity)target;
                // The permission dialog is dismissed before the settings screen opens, so it is
                // not still showing on top of the activity.
                activity.permissionDialog.dismiss();
                // The package: URI with the app's own package name sends the overlay-permission
                // settings screen straight to this app's entry.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName()));
                ClickActionHandler.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
                break;

            case 1:
                ((BaseActivity)target).exit();
                break;

            case 2:
                ((PrivacyDelegate)target).privacyHandler.showPrivacyActivity();
                break;
            case 3:
                ((ResultActivity)target).goBack();
                break;

            case 4:
                ((AlertDialog)target).dismiss();
                break;

            case 5:
                FenleTraFragment fragment = (FenleTraFragment)target;
                // Deletion runs only while allItemsGone reports false, so a click when nothing is
                // left does nothing.
                if (!fragment.allItemsGone()) {
                    fragment.deleteSelected();
                }
                break;
            case 6:
                FamilyBaseAdView familyBaseAdView = (FamilyBaseAdView) target;
                // Both ad-view callbacks run, onAdClicked first and then onAdClick.
                familyBaseAdView.onAdClicked();
                familyBaseAdView.onAdClick();
                break;

            default:
                ((SdCardResultActivity)target).finishWithResult();
                break;
        }
    }

    /**
     * The method logs the call and then starts the activity. A null intent returns early, so
     * nothing is started and startActivity is never handed null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        } else
            context.startActivity(intent);
    }
}
