/*
 * Builds a titleless dialog from the in-app charging layout and fills its title, description and
 * button text from string resources. The remove-ads button and the close icon both go to onClick,
 * which dismisses first; only the button then opens a SubscriptionDialog, and only while the host
 * activity is not finishing.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;

import subscription.SubscriptionDialog;

/**
 * The remove-ads popup. Mode 1 is opened from the main screen, mode 2 from the More menu. Its
 * button closes it and opens the subscription choice.
 */
public final class PopupDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public PopupDialog(Activity activity, int mode) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R$layout.in_app_charging_dialog);
        ((TextView) findViewById(R$id.tv_title)).setText(R$string.in_app_dialog_title);
        ((TextView) findViewById(R$id.tv_desc)).setText(R$string.in_app_dialog_desc);
        TextView removeAds = findViewById(R$id.bt_remove_ads);
        removeAds.setText(R$string.in_app_dialog_button);
        removeAds.setOnClickListener(this);
        findViewById(R$id.iv_close).setOnClickListener(this);
        // Touching outside cancels the popup without opening the subscription choice.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        // The finishing check keeps a new dialog off an activity that is going away.
        if (view.getId() == R$id.bt_remove_ads && !activity.isFinishing()) {
            new SubscriptionDialog(activity).show();
        }
    }
}
