package update;

import android.view.View;

import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.callback.info.UpdateInfoImpl;
import com.jallaren.antivirus.atf.AtfMainActivity;

import java.util.ArrayList;

import app.billing.BillingCallback;

/**
 * Main-screen callback for the signature update check (shows the update card when the server has
 * a newer library) and for purchase updates (hides the no-ads icon once something is bought).
 */
public final class UpdateCallback implements AVLUpdateCheckCallBack, BillingCallback {
    public final AtfMainActivity activity;

    public UpdateCallback(AtfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateCheckStart() {
    }

    @Override
    public final void updateCheckEnd(UpdateInfoImpl info) {
        if (info != null && info.needUpdate == 1 && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.onSettingsChanged();
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList list) {
        if (list != null && !list.isEmpty() && activity.noAdImage != null) {
            activity.noAdImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void queryPurchases() {
    }
}
