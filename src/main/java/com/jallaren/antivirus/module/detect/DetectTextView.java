/*
 * Fixed-height frame, three PADDING units tall, holding a DetectItemList shifted down by two
 * units. Its context must be a DetectActivity. Each size change posts hideTask 500 ms later, and
 * detaching drops any pending run.
 */
package com.jallaren.antivirus.module.detect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.prefs.DisplayUtils;
import app.ui.ActionRunnable;

import com.ralretia.antivirus.R;

public class DetectTextView extends FrameLayout {
    /**
     * Five message ids in display order; messageIds refers to this same array, not a copy.
     */
    public static final int[] MESSAGES = {R.string.wifi_encrypted, R.string.network_connection, R.string.dns_security, R.string.ssl_security, R.string.arp_security};
    public static final int PADDING = DisplayUtils.dp2px(36.0f);

    public final DetectActivity activity;
    public final DetectItemList textSwitcher;

    public final int[] messageIds;
    public final ActionRunnable hideTask = new ActionRunnable(this, 16);
    public boolean visible = false;

    public DetectTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Throws ClassCastException if the view is inflated anywhere other than a DetectActivity.
        this.activity = (DetectActivity) context;

        messageIds = MESSAGES;

        textSwitcher = new DetectItemList(this, context);
        // PADDING << 1 doubles the unit. Example: if PADDING is 108 px, the offset is 216 px and
        // the view height is 324 px.
        textSwitcher.setTranslationY(PADDING << 1);
        addView(textSwitcher);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change adds another pending run; removeCallbacks on detach clears all of
        // them.
        postDelayed(hideTask, 500L);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's mode but replaces the height with three units.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(PADDING * 3, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideTask);
    }
}
