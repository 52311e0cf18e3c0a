/*
 * Click handler for AtfBaseMainActivity in which the integer action picks the response. The
 * actions open another package's store page from the score dialog, close the activity's dialog,
 * handle two quick-menu items, open this app's store page for rating, or cancel the score dialog.
 * Each branch clears the dialog fields and the rate animation it touches, so the activity does not
 * keep references to closed dialogs.
 */
package app.antivirus.ui;

import android.content.Context;
import android.view.View;

import app.popup.PopupDialog;
import prefs.AppStateChecker;

import com.ralretia.antivirus.R$id;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AtfBaseMainActivity activity;

    public MainActivityClickListener(AtfBaseMainActivity atfBaseMainActivity, int i) {
        this.action = i;
        this.activity = atfBaseMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Passes this package and referrer to PackageAndTimeHelpers.openStorePage, then dismisses and clears the score
                // dialog if it is showing.
                Context context = this.activity.context;
                com.bumptech.glide.PackageAndTimeHelpers.openStorePage(context, "com.ralretia.wifi", "&referrer=utm_source%3DATF%26utm_medium%3DMainPage%26utm_campaign%3DMainPopup_ad");
                if (this.activity.scoreDialog != null && this.activity.scoreDialog.isShowing()) {
                    this.activity.scoreDialog.dismiss();
                    this.activity.scoreDialog = null;
                    return;
                }
                return;
            case 1:
                this.activity.dismissDialog();
                return;
            case 2:
                // Action 2 serves one listener for several quick-menu views and tells them apart
                // by view id. The import item opens a PopupDialog before closing the quick popup,
                // the enter item only closes it, and any other id does nothing.
                if (view.getId() == R$id.quick_item_bookmark_import) {
                    new PopupDialog(this.activity, 1).show();
                    if (this.activity.quickPopDialog != null) {
                        this.activity.quickPopDialog.dismiss();
                        return;
                    }
                    return;
                } else if (view.getId() != R$id.quick_item_bookmark_enter) {
                    return;
                } else {
                    if (this.activity.quickPopDialog != null) {
                        this.activity.quickPopDialog.dismiss();
                        return;
                    }
                    return;
                }
            case 3:
                this.activity.settingsPrefs.putBoolean(NQSPFManager$EnumJallaRen.isratentm_virus_click, Boolean.TRUE);
                // scoreDialog is dismissed without a null check here, so this action relies on the
                // score dialog existing when the rate button is clicked.
                this.activity.scoreDialog.dismiss();
                this.activity.scoreDialog = null;
                Context context2 = this.activity.context;
                // Pro users get a referrer with an extra campaign parameter; everyone else gets
                // the plain button referrer.
                String referrer = AppStateChecker.getBoolean(context2, NQSPFManager$EnumJallaRen.isProVersion, false) ? "&referrer=utm_source%3DATF%26utm_medium%3Dbutton%26utm_campaign%3DVIP_1m" : "&referrer=utm_source%3DATF%26utm_medium%3Dbutton";
                com.bumptech.glide.PackageAndTimeHelpers.openStorePage(context2, "com.ralretia.antivirus", referrer);
                if (this.activity.rateAnimation != null) {
                    this.activity.rateAnimation.stop();
                    return;
                }
                return;
            default:
                // The default action cancels rather than dismisses, so any cancel listener set on
                // the score dialog also runs. The field is then nulled so the dialog is not
                // reused.
                if (this.activity.scoreDialog != null) {
                    this.activity.scoreDialog.cancel();
                    this.activity.scoreDialog = null;
                }
                if (this.activity.rateAnimation != null) {
                    this.activity.rateAnimation.stop();
                    return;
                }
                return;
        }
    }
}
