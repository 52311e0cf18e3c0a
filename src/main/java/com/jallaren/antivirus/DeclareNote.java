/*
 * Shows a legal page. The protocal_url extra from the launching intent sets the screen title and
 * is loaded into a WebView that is created in code and added to the declare_note_content frame.
 */
package com.jallaren.antivirus;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.update.AppState;

import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.base.BaseActivity;

public class DeclareNote extends BaseActivity {

    public WebView webView;
    public FrameLayout contentFrame;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.declare_note_main);
        AppState.activity = this;

        TextView activityName = findViewById(R$id.activity_name);
        contentFrame = findViewById(R$id.declare_note_content);

        webView = new WebView(this);
        contentFrame.addView(webView);

        Bundle bundle = getIntent().getExtras();
        String protocalUrl = bundle.getString("protocal_url");

        if (TextUtils.isEmpty(protocalUrl)) {
            finish();
        }
        try {

            // URLs are checked for eula before privacy, so a URL containing both gets the licence
            // title. A URL containing neither keeps the layout's own title.
            if (protocalUrl.contains("eula")) {
                activityName.setText(R$string.more_text_license);
            } else if (protocalUrl.contains("privacy")) {
                activityName.setText(R$string.more_private_promise);
            }
            webView.loadUrl(protocalUrl);

        } catch (Exception e) {
        }

    }
}
