/*
 * After consent information updates successfully, asks the UMP library to load the consent form
 * and show it if required. A ConsentFormDismissListener reports the status once the form closes.
 */
package app.antivirus.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.jallaren.antivirus.atf.StartPageActivity;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final int kind;
    public final StartPageActivity activity;

    public ConsentUpdateListener(StartPageActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 0:
                // The form is requested only while the activity is neither finishing nor
                // destroyed, because the callback can arrive after the page has gone. Kind 0 gives
                // the dismiss listener kind 1, and any other kind gives it 0.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new
                            ConsentFormDismissListener(activity, 1));
                }
                break;

            default:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new
                            ConsentFormDismissListener(activity, 0));
                }
                break;
        }
    }
}
