/*
 * Handles a click with a behaviour chosen by the action code given at construction, casting the
 * stored target and dialog objects to the types that branch expects. Codes 0 and 1 act on the main
 * or menu activity and dismiss an alert dialog. Code 2 broadcasts an init intent, clears the guide
 * flag and posts a delayed follow-up on a view. Code 3 dismisses a shown in-app message, and any
 * other code relaunches the scan screen from a result fragment. The casts are unchecked, so each
 * code must be paired with matching target and dialog types or the click throws
 * ClassCastException.
 */
package app.antivirus.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cache.disk.DecelerateInterpolatorFactory;
import app.ui.ActionRunnable;
import app.fenletra.SafeResultFragment;

import prefs.AppStateChecker;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.atf.BaseMenuMoreActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

import fiamcallbacks.FiamDismissCallback;
import fiamcallbacksimpl.FiamDismissCallbackImpl;
import fiamdisplay.FiamDisplayer;
import fiamlogging.FiamLogger;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the default
     * branch.
     */
    public final int action;
    /**
     * Held as Object and cast per branch: main activity, menu activity, start page activity,
     * in-app message displayer or result fragment.
     */
    public final Object target;
    /**
     * Typed as KeyEvent.Callback so that one field can hold an AlertDialog, a View or an Activity,
     * depending on the action.
     */
    public final KeyEvent.Callback dialog;

    public ActionClickListener(Object target, KeyEvent.Callback dialog, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final AtfMainActivity activity = (AtfMainActivity) this.target;
                // Fades the update progress bar from 0.1 to full alpha; it is only built here and
                // is started later by ScanAnimationListener once the shrink ends.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(activity.updateProgressBar, "alpha", 0.1f, 1.0f);
                // Shrinks the SD card scan layout from full size to zero on both axes around its
                // own centre, since pivot type 1 is relative to self at 0.5.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(1000L);
                scaleAnimation.setInterpolator(new DecelerateInterpolatorFactory(0));
                scaleAnimation.setAnimationListener(new ScanAnimationListener(activity, ofFloat));
                activity.scanSdcardLayout.startAnimation(scaleAnimation);
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 1:
                BaseMenuMoreActivity.startUpdate((BaseMenuMoreActivity) this.target);
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 2:
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(((StartPageActivity) this.target).appContext);
                Intent intent = new Intent("com.ralretia.antivirus.start_init");
                localBroadcastManager.sendBroadcast(intent);
                ((StartPageActivity) this.target).guideShown = false;
                AppStateChecker.setBoolean(((StartPageActivity) this.target).appContext, NQSPFManager$EnumJallaRen.is_show_guide, false);
                ((View) this.dialog).postDelayed(new ActionRunnable(this, 26), 300L);
                return;
            case 3:
                FiamDisplayer fiamDisplayer = (FiamDisplayer) this.target;
                FiamDismissCallback fiamDismissCallback = fiamDisplayer.callbacks;
                // The callbacks may already be null, for example after an earlier dismiss cleared
                // them below; in that case no click-dismiss report is sent.
                if (fiamDismissCallback != null) {
                    ((FiamDismissCallbackImpl) fiamDismissCallback).messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                }
                FiamLogger.log("Dismissing fiam");
                fiamDisplayer.removeDisplayedFiam((Activity) this.dialog);
                // Clearing the message and callbacks after the view is removed means a repeated
                // click finds null callbacks and sends no second report.
                fiamDisplayer.inAppMessage = null;
                fiamDisplayer.callbacks = null;
                return;
            default:
                SafeResultFragment safeResultFragment = (SafeResultFragment) this.target;
                // A fragment detached from its activity returns null here, and then the click does
                // nothing and the dialog stays open.
                if (safeResultFragment.getActivity() != null) {
                    ((AlertDialog) this.dialog).dismiss();
                    Intent intent2 = new Intent();
                    intent2.setClass(safeResultFragment.getActivity(), AtfScanActivity.class);
                    // The scan activity receives scantp 1, and the fragment's activity is finished
                    // right after the launch.
                    intent2.putExtra("scantp", 1);
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(safeResultFragment, intent2);
                    safeResultFragment.getActivity().finish();
                    return;
                }
                return;
        }
    }

    // SafeDK wrapper around Fragment.startActivity; ignores a null intent
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
