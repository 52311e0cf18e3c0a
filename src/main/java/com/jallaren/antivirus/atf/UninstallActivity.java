/*
 * Shows a dialog-style screen after a package is removed, reporting the space it freed from a
 * stored size record and then deleting that record. onCreate sizes the window and reads the
 * "packageName" extra. It fills the space-released text from the first matching AppSizeInternal
 * row found through LitePal, then deletes every row for that package. The static isShowing flag is
 * set near the end of onCreate and cleared in finish, which onStop also calls. The first
 * window-focus gain posts one delayed runnable, and animateHeader reveals the scan container and
 * slides it down.
 */
package com.jallaren.antivirus.atf;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.DisplayUtils;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AppState;

import app.ui.ActionRunnable;

import com.ralretia.antivirus.R;
import com.iwhys.library.animator.TargetUpdateListener;
import com.jallaren.antivirus.bean.AppSizeInternal;

import java.util.List;

import org.litepal.crud.DataSupport;

public class UninstallActivity extends DialogBaseActivity implements View.OnClickListener{
    public PrefsStore manager;
    public DisplayMetrics displayMetrics;
    public ImageView closeButton;
    public TextView spaceReleaseText;
    public RelativeLayout appScanContainer;
    /**
     * Guards onWindowFocusChanged so the delayed post happens only on the first focus gain, not
     * each time focus comes back.
     */
    public boolean focusHandled = false;
    public FrameLayout headView;
    public FrameLayout container;
    public String packageName;

    @Override
    public final void finish() {
        // Clears the shared flag before finishing; because onStop also calls finish, the flag is
        // reset whichever way the screen goes away.
        isShowing = false;
        super.finish();
    }

    /**
     * Static, so it is shared by all instances: true from the end of onCreate until finish runs.
     */
    public static boolean isShowing = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uninstall_close) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.uninstall);
        Context context = getApplicationContext();
        AppState.activity = this;
        displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Narrows the window by the pixel value DisplayUtils.dipToPx returns for 36dp, leaving a
        // margin around the dialog.
        params.width = displayMetrics.widthPixels - DisplayUtils.dipToPx(context, 36.0f);
        closeButton = findViewById(R.id.uninstall_close);
        spaceReleaseText = findViewById(R.id.space_release);
        appScanContainer = findViewById(R.id.app_scan_container);
        // Hidden at start; only animateHeader makes it visible again.
        appScanContainer.setVisibility(View.GONE);
        headView = findViewById(R.id.uninstall_head_view);
        container = findViewById(R.id.uninstall_container);
        Intent intent = getIntent();
        packageName = intent.getStringExtra("packageName");
        if (packageName != null) {
            // The query can return several rows, but only the first is used; an empty result
            // leaves the layout's default text.
            List<AppSizeInternal> tempPageSizes = DataSupport.where("packageName = ?", packageName)
                    .find(AppSizeInternal.class);
            if (tempPageSizes != null && tempPageSizes.size() > 0) {
                AppSizeInternal appSize = tempPageSizes.get(0);
                Resources res = getResources();
                // The package size is formatted into the string resource and then parsed as HTML,
                // so markup in that resource is rendered rather than shown literally.
                String text = res.getString(R.string.space_released, appSize.getPackageSize());
                spaceReleaseText.setText(Html.fromHtml(text));
            }
        }

        // The delete must come after the read above, or there would be no row left to show;
        // afterwards the size can be shown only once.
        if(packageName != null){
            String whereStr[] = {"packageName = ?",packageName};
            DataSupport.deleteAll(AppSizeInternal.class,whereStr);
        }

        closeButton.setOnClickListener(this);
        isShowing = true;
        final ComponentHub dependenciesProvider = ComponentHub.getInstance(context);
        manager = (PrefsStore) dependenciesProvider.dependencyGroups;

        // Defaults to 1 when the extra is absent.
        int uninstallCount = intent.getIntExtra("uninstallBroadcastCount", 1);
        String.valueOf(uninstallCount);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Finishing here means the popup never survives being hidden behind another screen.
        finish();
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            // Posted on headView with a 200ms delay, so it runs after the window has gained focus
            // and laid out.
            headView.postDelayed(new ActionRunnable(this, 27), 200L);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public final void animateHeader() {
        appScanContainer.setVisibility(View.VISIBLE);
        appScanContainer.setAlpha(0.0f);
        // Slide distance is the header height minus the 8dip margin dimension; for example, a
        // 200px header and a 24px margin give 176px.
        float animeDistance = getResources().getDimensionPixelSize(R.dimen.uninstall_activity_header_height) -
                getResources().getDimensionPixelSize(R.dimen.nq_margin_8dip);
        // Moves the container's y from 0 to that distance over 500ms; its alpha starts at 0, and
        // nothing in this method raises it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(appScanContainer, "y", 0f, animeDistance);
        animator.setDuration(500);
        animator.addUpdateListener(new TargetUpdateListener(this, 7));
        animator.start();
    }
}
