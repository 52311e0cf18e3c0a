/*
 * One receiver class serves two local broadcasts for SafeResultFragment, chosen by the mode given
 * at construction. Mode 0 hides the ad container. Any other mode records that the SD-card screen
 * has returned, and onResume later uses that flag to start the button animation.
 */
package app.fenletra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ResultBroadcastReceiver extends BroadcastReceiver {
    public final int mode;
    public final SafeResultFragment owner;

    public ResultBroadcastReceiver(SafeResultFragment safeResultFragment, int i) {
        this.mode = i;
        this.owner = safeResultFragment;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                SafeResultFragment safeResultFragment = this.owner;
                // adContainer is only assigned in onCreateView, so a broadcast arriving earlier is
                // ignored.
                if (safeResultFragment.adContainer != null) {
                    // GONE also stops the container taking layout space.
                    safeResultFragment.adContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                String action = intent.getAction();
                // Only this exact action sets the flag; a null or different action leaves
                // sdcardReturned unchanged.
                if (action != null && action.equals("com.ralretia.antivirus.sdcardreturn")) {
                    this.owner.sdcardReturned = true;
                    return;
                }
                return;
        }
    }
}
