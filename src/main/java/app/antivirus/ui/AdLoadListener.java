/*
 * Routes ad request callbacks according to a mode fixed at construction. In mode 0 the target is
 * the scan activity, and a successful load reveals two of its views. In any other mode the target
 * is an AdRequestChain. Each callback is logged and then forwarded to the chain's failureHandler
 * in mode 1 or to its listener in other modes, and the forward is skipped when that receiver is
 * null.
 */
package app.antivirus.ui;

import android.view.View;

import app.milavia.AdCallbackAdapter;
import app.milavia.AdRequestChain;
import app.monitor.AdLog;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequestCallback;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.atf.AtfScanBaseActivity;

public final class AdLoadListener implements AdRequestCallback {
    /**
     * The runtime type must match mode: AtfScanActivity for 0 and AdRequestChain otherwise, or the
     * casts in the callbacks throw ClassCastException.
     */
    public final Object target;
    public final int mode;

    public AdLoadListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    private void logInfo(AdInfo adInfo) {
    }

    private void reset() {
    }

    public final void onFailure(AdInfo adInfo) {
        int mode = this.mode;
        Object obj = this.target;
        // Mode 0 only reacts to success
        if (mode != 0) {
            AdRequestChain request = (AdRequestChain) obj;
            // Failure goes to failureHandler for mode 1 and to listener for other modes, as in
            // onStart and onSuccess.
            AdLog.info(this, "requestListener", "onFailure", request.listener);
            if (mode == 1) {
                AdCallbackAdapter adCallbackAdapter = request.failureHandler;
                if (adCallbackAdapter != null) {
                    adCallbackAdapter.onFailure(adInfo);
                }
            } else {
                AdRequestCallback adRequestCallback = request.listener;
                if (adRequestCallback != null) {
                    adRequestCallback.onFailure(adInfo);
                }
            }
        }
    }

    public final void onStart() {
        int mode = this.mode;
        Object obj = this.target;
        if (mode == 0) {
            return;
        }
        if (mode == 1) {
            AdRequestChain request = (AdRequestChain) obj;
            AdLog.info("requestListener ", request.listener);
            // Mode 1 requires failureHandler to be set before the request starts, because it is
            // called here directly.
            request.failureHandler.onStart();
        } else {
            AdRequestCallback adRequestCallback = ((AdRequestChain) obj).listener;
            if (adRequestCallback != null) {
                adRequestCallback.onStart();
            }
        }
    }

    public final void onSuccess(AdInfo adInfo) {
        int mode = this.mode;
        Object obj = this.target;
        if (mode != 0) {
            AdRequestChain request = (AdRequestChain) obj;
            // The log entry is written before forwarding, so it appears even when the receiver
            // turns out to be null.
            AdLog.info(this, "requestListener", "onSuccess", request.listener);
            if (mode == 1) {
                AdCallbackAdapter adCallbackAdapter = request.failureHandler;
                if (adCallbackAdapter != null) {
                    adCallbackAdapter.onSuccess(adInfo);
                }
            } else {
                AdRequestCallback adRequestCallback = request.listener;
                if (adRequestCallback != null) {
                    adRequestCallback.onSuccess(adInfo);
                }
            }
            // Returning here means the activity cast below is reached only in mode 0.
            return;
        }
        // On the mode 0 path, a loaded ad makes hollowEffect and triggerText visible on the scan
        // screen.
        AtfScanBaseActivity atfScanBaseActivity = (AtfScanActivity) obj;
        atfScanBaseActivity.hollowEffect.setVisibility(View.VISIBLE);
        atfScanBaseActivity.triggerText.setVisibility(View.VISIBLE);
    }
}
