/*
 * Handles clicks on a MonitorVirusTip, and the mode passed at construction picks the action. Mode
 * 0 dismisses the tip's dialog, opens the system uninstall screen for the package named by the
 * tip's virus item, and then saves that package name in the preference store under
 * last_uninstall_virus_app. Any other mode finishes the tip. The static helper writes a fixed
 * debug log line before it starts an activity.
 */
package app.scan.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pelnovan.CloudReporter;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.prefs.ShellResults;

import com.jallaren.antivirus.scan.ui.MonitorVirusTip;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

public final class MonitorVirusTipClickListener implements View.OnClickListener {
    public final int mode;
    public final MonitorVirusTip tip;

    public MonitorVirusTipClickListener(MonitorVirusTip monitorVirusTip, int mode) {
        this.mode = mode;
        this.tip = monitorVirusTip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MonitorVirusTip monitorVirusTip = this.tip;
        switch (mode) {
            case 0:
                CloudReporter.isRooted();
                monitorVirusTip.dialog.dismiss();
                // The virus item's fileName field is used as the package name, both for the URI
                // and for the saved preference value.
                String packageName = monitorVirusTip.virusItem.fileName;
                String[] resultMessages = ShellResults.RESULT_MESSAGES;
                // ACTION_DELETE needs a package: scheme URI to target an installed app. The null
                // third argument means the URI has no fragment.
                Uri uri = Uri.fromParts("package", packageName, null);
                startActivityLogged(monitorVirusTip, new Intent("android.intent.action.DELETE", uri));
                ((PrefsStore) ComponentHub.getInstance(monitorVirusTip.context).dependencyGroups)
                        .putString(NQSPFManager$EnumJallaRen.last_uninstall_virus_app, packageName);
                return;

            default:
                monitorVirusTip.finish();
                return;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
