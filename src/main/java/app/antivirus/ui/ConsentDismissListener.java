/*
 * Reads AtfAboutActivity.consentStatus into a local when the consent form closes and then returns;
 * the FormError argument is not inspected.
 */
package app.antivirus.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.jallaren.antivirus.atf.AtfAboutActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int consentStatus = AtfAboutActivity.consentStatus;
    }
}
