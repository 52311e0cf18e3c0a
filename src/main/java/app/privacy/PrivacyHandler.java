/*
 * Keeps the activity given at construction and, each time showPrivacyActivity is called, starts
 * DeclareNote from it with an explicit intent carrying the policy address under the "protocal_url"
 * extra.
 */
package app.privacy;

import android.app.Activity;
import android.content.Intent;

import com.jallaren.antivirus.DeclareNote;

/**
 * Opens the privacy policy in DeclareNote, the in-app page viewer.
 */
public final class PrivacyHandler {
    public final Activity activity;

    public PrivacyHandler(Activity activity) {
        this.activity = activity;
    }

    public final void showPrivacyActivity() {
        Intent intent = new Intent(activity, DeclareNote.class);
        intent.putExtra("protocal_url", "https://legal.example/privacy.html");
        activity.startActivity(intent);
    }
}
