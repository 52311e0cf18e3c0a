/*
 * About screen. onCreate shows the app's version name and code and underlines three links, and
 * onClick routes those links by id. The license and privacy links open DeclareNote with a
 * "protocal_url" extra. The third link reopens the consent privacy options form of the User
 * Messaging Platform.
 */
package com.jallaren.antivirus.atf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralretia.antivirus.R;
import com.google.android.ump.UserMessagingPlatform;
import com.jallaren.antivirus.DeclareNote;
import com.jallaren.antivirus.base.BaseActivity;

import ad.update.AppState;
import app.antivirus.ui.ConsentDismissListener;

public class AtfAboutActivity extends BaseActivity implements View.OnClickListener {

    public static final int RESULT_DEFAULT = 0;
    public static int consentStatus;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent1;
        if (id == R.id.tv_licence) {
            intent1 = new Intent();
            intent1.setClass(this, DeclareNote.class);
            Bundle bundle = new Bundle();
            // The key is spelled "protocal_url" as written, and the receiving screen must use the
            // same spelling to find the address.
            bundle.putString("protocal_url", "https://legal.example/eula.html");
            intent1.putExtras(bundle);
            startActivity(intent1);
        } else if (id == R.id.tv_privacy) {
            intent1 = new Intent();
            intent1.setClass(this, DeclareNote.class);
            Bundle bundle = new Bundle();
            bundle.putString("protocal_url", "https://legal.example/privacy.html");
            intent1.putExtras(bundle);
            startActivity(intent1);
        } else if (id == R.id.tv_cancel_ump) {
            // The form is shown over this activity, and ConsentDismissListener is called when the
            // user closes it.
            UserMessagingPlatform.showPrivacyOptionsForm(this, new ConsentDismissListener());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.atf_about);

        findViewById(R.id.activity_title).setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));

        TextView titleTextView = findViewById(R.id.activity_name);
        titleTextView.setText(R.string.atf_set_about_software);

        AppState.activity = this;
        TextView textView = findViewById(R.id.tv_licence);

        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on by the setAntiAlias call.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setOnClickListener(this);

        textView = findViewById(R.id.tv_privacy);

        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setOnClickListener(this);

        textView = findViewById(R.id.tv_cancel_ump);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setOnClickListener(this);

        int versionCode = 0;
        String version = "";
        try {
            // The version name comes from this package and the code from "com.ralretia.antivirus". If
            // a lookup fails, its default is kept: "" for the name, 0 for the code.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Reached only when the first lookup succeeded; a failure there skips this call and
            // leaves the code at 0.
            versionCode = getPackageManager().getPackageInfo("com.ralretia.antivirus", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        textView = findViewById(R.id.tv_about);
        // Both values are wrapped in gray HTML with a trailing line break and passed as the format
        // arguments; the version name is inserted without HTML escaping.
        String formatedVersionName = "<font color='#999999'>"+ version + "</font><br>";
        String formatedVersionCode = "<font color='#999999'>"+ versionCode + "</font><br>";
        // Html.fromHtml turns the tags into styled text, so the gray color and line breaks show in
        // the TextView.
        textView.setText(Html.fromHtml(getString(R.string.atf_set_about_version_build,formatedVersionName,formatedVersionCode)));

    }
}
