/*
 * Template for screens with a back title bar. Its final onCreate runs the base setup, hides the
 * keyboard, locks portrait and applies an optional background. It then inflates the shared
 * activity_base_back layout with the title from getTitleText and passes that layout's content
 * frame to setupContent for the subclass to fill. Clicks finish the screen only once 500 ms have
 * passed since creation.
 */
package com.jallaren.antivirus.base;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.ralretia.antivirus.R;

public abstract class BaseBackActivity extends BaseActivity implements View.OnClickListener {
    public View contentView;
    /**
     * Set in onCreate and not updated by this class, so it works as the creation time. Example:
     * created at 10000 ms, a click at 10300 gives 300, which is not over 500, so it is ignored; a
     * click at 10600 finishes the screen.
     */
    public long lastClickTime = 0L;

    public ImageView goUpIcon;

    public String getTitleText() {
        return "";
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            finish();
        }
    }

    public Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastClickTime = System.currentTimeMillis();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        contentView = findViewById(android.R.id.content);

        // The default returns null, which leaves the root content background unchanged.
        if (getBackgroundDrawable() != null)
            contentView.setBackground(getBackgroundDrawable());

        setContentView(R.layout.activity_base_back);
        TextView textView = findViewById(R.id.activity_name);
        goUpIcon = findViewById(R.id.ic_go_up);
        textView.setText(getTitleText());
        // Runs inside onCreate, so whatever the subclass sets here is ready before onResume.
        setupContent(findViewById(R.id.content_view));
    }

    public final void setViewBackgroundColor(View view, @ColorRes int colorId) {
        view.setBackgroundColor(getResources().getColor(colorId));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after BaseActivity.onResume has found and colored the title bar, so this color
        // replaces that one.
        if (titleLayout != null) {
            int titleBackground = getResources().getColor(R.color.activity_shading_bg_startcolor);
            titleLayout.setBackgroundColor(titleBackground);
        }
    }

    public abstract void setupContent(FrameLayout frameLayout);
}
