/*
 * Base activity for the app's screens. onCreate applies a translucent theme and status bar,
 * publishes the instance through AppState.activity and registers exitReceiver for the app's exit
 * action. onDestroy unregisters that same receiver. onResume looks up an optional title bar and
 * go-up view in whatever layout the subclass has set, then colors the bar and attaches a click
 * handler, so layouts without those ids still work.
 */
package com.jallaren.antivirus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import ad.update.AppState;
import ad.update.MultiActionReceiver;

import app.antivirus.ui.ClickActionHandler;

import com.ralretia.antivirus.R;
import com.google.android.gms.internal.ads.Api33Helpers;

public class BaseActivity extends Activity {
    public Context context;
    public RelativeLayout titleLayout;
    public View mGoUpView;

    public void exit() {
        finish();
    }

    public void close() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        context = getApplicationContext();
        // The static slot is overwritten by every activity that runs onCreate, so it holds the
        // most recently created one.
        AppState.activity = this;
        final int sdk = Build.VERSION.SDK_INT;
        // Lets the window draw under the status bar, matching the translucent theme set just
        // above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        IntentFilter exitIntentFilter = new IntentFilter("com.ralretia.antivirus.exit_action");
        // exitReceiver is a field initializer, so it already exists when registration happens
        // here. From API 33 registration goes through Api33Helpers.registerNotExportedReceiver instead of registerReceiver.
        if (sdk >= Build.VERSION_CODES.TIRAMISU)
            Api33Helpers.registerNotExportedReceiver(this, exitReceiver, exitIntentFilter);
        else registerReceiver(exitReceiver, exitIntentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        titleLayout = findViewById(R.id.title_rl);

        // findViewById returns null when the current layout has no title bar, so the color step is
        // skipped for such screens.
        if (titleLayout != null) {
            int titleBackground = getResources().getColor(R.color.nq_baike_bg_color);
            titleLayout.setBackgroundColor(titleBackground);
        }

        mGoUpView = findViewById(R.id.navi_go_up);

        if(mGoUpView != null)
            mGoUpView.setOnClickListener(new ClickActionHandler(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two must stay together.
        unregisterReceiver(exitReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * One receiver per activity instance, built with this activity; the same object must be passed
     * to both register and unregister.
     */
    public final MultiActionReceiver exitReceiver = new MultiActionReceiver(this, 7);
}
