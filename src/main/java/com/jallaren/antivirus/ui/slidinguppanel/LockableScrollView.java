/*
 * A ScrollView whose touch scrolling can be switched off through scrollingEnabled. When it is off,
 * the view neither intercepts touches meant for its children nor accepts a gesture on ACTION_DOWN,
 * so the children still get their touches. Only the touch methods check the flag.
 */
package com.jallaren.antivirus.ui.slidinguppanel;

import ads.AdSdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可滑动锁定的ScrollView
 *
 */

public class LockableScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public void setOnScrollListener(AdSdk listener) {
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for ACTION_DOWN means the framework sends this view no further
                // events of that gesture.
                return this.scrollingEnabled ? super.onTouchEvent(ev) : this.scrollingEnabled;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollingEnabled) {
            // Lets the touch go on to the child instead of being taken as a scroll.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        int top = this.getChildAt(0).getTop();
        int y = this.getScrollY();
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
