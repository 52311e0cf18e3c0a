package app.privacy;

import android.app.Activity;

/**
 * Gives a screen its privacy handler, which opens the privacy policy page.
 */
public class PrivacyDelegate {
    public final PrivacyHandler privacyHandler;

    public PrivacyDelegate(Activity activity) {
        this.privacyHandler = new PrivacyHandler(activity);
    }
}
