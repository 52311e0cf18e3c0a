package common.product.core.feature.virus;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the host activity when its virus tip dialog is dismissed.
 */
public final class VirusTipDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public VirusTipDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
