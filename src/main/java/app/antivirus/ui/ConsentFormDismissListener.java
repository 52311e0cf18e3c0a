/*
 * Runs when the consent form closes. It reads the current consent status from the activity's
 * consentInformation, builds a Bundle holding that status as a string, and passes the bundle with
 * a matching label to FirebaseAnalytics.a. Both kind branches do the same work, so the kind chosen
 * by ConsentUpdateListener does not change the result. The formError argument is not read, so the
 * status is reported the same way whether the form closed normally or with an error.
 */
package app.antivirus.ui;

import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallaren.antivirus.atf.StartPageActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;
    public final StartPageActivity activity;

    public ConsentFormDismissListener(StartPageActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (kind) {
            case 0:
                // The status is read at dismissal time, so it reflects whatever the user chose in
                // the form.
                int consentStatus = activity.consentInformation.getConsentStatus();

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                // Log the consent status the user ended up with
                switch (consentStatus) {
                    // Codes 0 to 3 map to the labels Unknown, Unnecessary, GdprDisagree and
                    // GdprAgree. The bundle carries the same number as text: for example, status 2
                    // gives ConsentStatus "2" with label GdprDisagree. A code outside 0 to 3
                    // matches no case, and nothing is passed on.
                    case 0:
                        Bundle unknownBundle = new Bundle();
                        unknownBundle.putString("ConsentStatus", "0");
                        firebaseAnalytics.a(unknownBundle, "Unknown");
                        break;

                    case 1:
                        Bundle notRequiredBundle = new Bundle();
                        notRequiredBundle.putString("ConsentStatus", "1");
                        firebaseAnalytics.a(notRequiredBundle, "Unnecessary");
                        break;

                    case 2:
                        Bundle requiredBundle = new Bundle();
                        requiredBundle.putString("ConsentStatus", "2");
                        firebaseAnalytics.a(requiredBundle, "GdprDisagree");
                        break;

                    case 3:
                        Bundle obtainedBundle = new Bundle();
                        obtainedBundle.putString("ConsentStatus", "3");
                        firebaseAnalytics.a(obtainedBundle, "GdprAgree");
                        break;
                }
                break;

            default:
                // This branch mirrors case 0 line for line, so a change to the status-to-label
                // mapping has to be made in both branches to keep them in step.
                int kindStatus = activity.consentInformation.getConsentStatus();

                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                switch (kindStatus) {
                    case 0:
                        Bundle unknownBundle = new Bundle();
                        unknownBundle.putString("ConsentStatus", "0");
                        analytics.a(unknownBundle, "Unknown");
                        break;

                    case 1:
                        Bundle notRequiredBundle = new Bundle();
                        notRequiredBundle.putString("ConsentStatus", "1");
                        analytics.a(notRequiredBundle, "Unnecessary");
                        break;

                    case 2:
                        Bundle requiredBundle = new Bundle();
                        requiredBundle.putString("ConsentStatus", "2");
                        analytics.a(requiredBundle, "GdprDisagree");
                        break;

                    case 3:
                        Bundle obtainedBundle = new Bundle();
                        obtainedBundle.putString("ConsentStatus", "3");
                        analytics.a(obtainedBundle, "GdprAgree");
                        break;
                }
                break;
        }
    }
}
