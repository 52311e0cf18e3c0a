/*
 * Popup that names a Wi‑Fi network from the "wifi_name" extra, colours that name inside its
 * message, and on confirm opens the main screen with a Wi‑Fi detection screen above it. onCreate
 * sizes the window, binds the views and renders the text from the intent field through
 * showWifiHint. onNewIntent swaps in a newly delivered intent and renders again, so the text
 * follows the latest intent. onWindowFocusChanged sets the message padding once, after layout has
 * given the views their heights.
 */
package com.jallaren.antivirus.atf;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.DisplayUtils;

import ad.update.AppState;

import com.ralretia.antivirus.R;
import com.google.firebase.NetworkHelper;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;

public class WifiPopupActivity extends DialogBaseActivity implements View.OnClickListener{

    public Intent intent;
    public ImageView hintIcon;
    public TextView contentText;
    /**
     * Ensures the padding is computed once; a later pass would measure a text view whose height
     * already includes the added padding and get a smaller difference.
     */
    public boolean paddingApplied = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_wifi_popup);
        AppState.activity = this;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window width is the screen width minus the pixel value DisplayUtils.dipToPx returns for
        // 24dp.
        params.width = displayMetrics.widthPixels - DisplayUtils.dipToPx(this, 24.0f);
        intent = getIntent();

        ImageView close = findViewById(R.id.iv_close);
        hintIcon = findViewById(R.id.iv_hint);
        contentText = findViewById(R.id.tv_content);
        Button button = findViewById(R.id.bt_sure);
        showWifiHint();
        close.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void showWifiHint(){
        if (intent != null){
            final String wifiName = intent.getStringExtra("wifi_name");
            // A missing or empty name leaves the layout's default text in place.
            if(!TextUtils.isEmpty(wifiName)){
                String content = getString(R.string.wifi_pop_hint, wifiName);
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.nq_ff7521));
                // The span starts at the first occurrence of the name in the formatted text; for
                // example, "Join Cafe now" with name "Cafe" colours characters 5 to 9, and text
                // typed at the span's start would take the colour but text at its end would not.
                ssb.setSpan(foregroundColorSpan, content.indexOf(wifiName), content.indexOf(wifiName) + wifiName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentText.setText(ssb);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent saveInstanceState) {
        // Replacing the field keeps later reads of the intent consistent with what is displayed.
        if (saveInstanceState != null) {
            intent = saveInstanceState;
            showWifiHint();
        }
        super.onNewIntent(saveInstanceState);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus){
        // Runs on the first call whether focus was gained or lost, since both views have been
        // measured by then.
        if(!paddingApplied){
            // Splits the height difference 1.8 : 1 between top and bottom padding; a difference of
            // 56px gives 36px on top and 20px below.
            float diff = hintIcon.getHeight()-contentText.getHeight();
            contentText.setPadding(contentText.getPaddingLeft(), (int)(1.8*diff/2.8), contentText.getPaddingRight(), (int)(diff*1.0/2.8));
            paddingApplied = true;
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.bt_sure) {
            finish();
            // A status of 1 selects DetectActivity with the popup flag; any other value opens
            // WiFiDetectHomeActivity instead.
            final int hitApStatus = NetworkHelper.getWifiStatus();
            // startActivities puts the first intent at the bottom of the stack and the second on
            // top, so backing out of the detection screen lands on AtfMainActivity.
            Intent intents[] = new Intent[2];
            intents[0] = new Intent();
            intents[0].setClass(this, AtfMainActivity.class);
            intents[0].putExtra("caller", 5);
            if(hitApStatus == 1){
                intents[1] = new Intent();
                intents[1].setClass(this, DetectActivity.class);
                intents[1].putExtra("is_action_from_wifi_popup", true);
            }else{
                intents[1] = new Intent(this, WiFiDetectHomeActivity.class);
            }
            // The popup has already finished by now, so a failed launch is only printed.
            try {
                startActivities(intents);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
