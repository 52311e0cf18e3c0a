/*
 * Routes ad-request results back to a BaseMenuMoreActivity, with the integer action given at
 * construction choosing the behavior. With action 0, a loaded ad dismisses the activity's waiting
 * dialog and starts the video ad, and a failure dismisses the dialog and shows an error toast. Any
 * other action ignores success; on failure it hides the loading view and falls back to
 * loadLocalAd.
 */
package app.antivirus.ui;

import android.view.View;
import android.widget.Toast;

import com.ralretia.antivirus.R$string;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequestCallback;
import com.jallaren.antivirus.atf.BaseMenuMoreActivity;

public final class BaseMenuMoreAdListener implements AdRequestCallback {
    public final int action;
    public final BaseMenuMoreActivity activity;

    public BaseMenuMoreAdListener(BaseMenuMoreActivity baseMenuMoreActivity, int i) {
        this.action = i;
        this.activity = baseMenuMoreActivity;
    }

    @Override
    public final void onFailure(AdInfo adInfo) {
        switch (this.action) {
            case 0:
                // Bails out when the activity is being destroyed or finishing, so no dialog or
                // toast is touched on a window that is going away.
                if (this.activity.isDestroyed() || this.activity.isFinishing()) {
                    return;
                }
                if (this.activity.waitingDialog != null && this.activity.waitingDialog.isShowing()) {
                    this.activity.waitingDialog.dismiss();
                }
                Toast.makeText(this.activity, R$string.reward_error_to_show, Toast.LENGTH_LONG).show();
                return;
            default:
                this.activity.loadingView.setVisibility(View.GONE);
                // The flag is only ever moved to true here, so repeated failures leave it set.
                if (!this.activity.hasHiddenLoading) {
                    this.activity.hasHiddenLoading = true;
                }
                this.activity.loadLocalAd();
                return;
        }
    }

    @Override
    public final void onSuccess(AdInfo adInfo) {
        switch (this.action) {
            case 0:
                if (this.activity.isDestroyed() || this.activity.isFinishing()) {
                    return;
                }
                if (this.activity.waitingDialog != null && this.activity.waitingDialog.isShowing()) {
                    this.activity.waitingDialog.dismiss();
                }
                this.activity.showVideoAdsBreakIn();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        // The switch has no cases, so onStart does nothing for any action.
        switch (this.action) {
        }
    }
}
