/*
 * Click handler for BaseMenuMoreActivity. Action 0 exits the activity. Action 1 shows ad placement
 * "12" through an AdLoader2 whose events go to an AdEventForwarder. Every other action just closes
 * the video ad dialog.
 */
package app.antivirus.ui;

import android.view.View;
import android.widget.FrameLayout;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;

import com.jallaren.antivirus.atf.BaseMenuMoreActivity;

public final class MenuMoreClickListener implements View.OnClickListener {
    public final int action;
    public final BaseMenuMoreActivity activity;

    public MenuMoreClickListener(BaseMenuMoreActivity baseMenuMoreActivity, int i) {
        this.action = i;
        this.activity = baseMenuMoreActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.exit();
                return;
            case 1:
                // The forwarder wraps this listener with kind 5. The ad is shown into a new
                // FrameLayout, and the video ad dialog is dismissed right after the show call.
                AdEventForwarder forwarder = new AdEventForwarder(this, 5);
                AdLoader2 adLoader = new AdLoader2("12");
                adLoader.listener = forwarder;
                adLoader.show(new FrameLayout(this.activity));
                this.activity.videoAdDialog.dismiss();
                return;
            default:
                this.activity.videoAdDialog.dismiss();
                return;
        }
    }
}
