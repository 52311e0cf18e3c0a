/*
 * Shows an AnimatorView in a separate application window sized like the activity's window, and
 * reports start, finish and cancel to an AnimatorListener. When its sequence ends the view calls
 * stop and then onFinished, while cancel calls stop and then onCanceled. stop fades the view out
 * over 500 ms before removing the window.
 */
package com.jallaren.antivirus.ad.triggerad.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iwhys.library.animator.AnimatorListener;
import com.jallaren.antivirus.CrashApplication;

public class TriggerAnimatorHelper {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;
    private final Context mContext;
    private AnimatorView mAnimatorView;

    public TriggerAnimatorHelper(Activity activity) {
        mContext = activity;
        Window window = activity.getWindow();
        mWindowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        mWindowParams = new WindowManager.LayoutParams();
        // Only width and height are copied from the activity's window attributes; apart from type
        // and format, the other fields keep their defaults.
        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mWindowParams.format = PixelFormat.RGBA_8888;
        mWindowParams.width = params.width;
        mWindowParams.height = params.height;
    }

    private void amendRectValue(Rect rect) {
        int barHeight = getSystemBarHeight(CrashApplication.instance);
        // Moves the caller's rect up by the status bar height, changing the passed object in
        // place.
        rect.top -= barHeight;
        rect.bottom -= barHeight;
    }

    public int getSystemBarHeight(Context context) {
        // If the dimension is not found, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    private AnimatorListener mAnimatorListener;

    public void onFinished() {
        if (mAnimatorListener != null) {
            mAnimatorListener.onFinished();
        }
    }

    public void cancel() {
        stop();
        if (mAnimatorListener != null) {
            mAnimatorListener.onCanceled();
        }
    }

    public void start(@NonNull Rect rect, @NonNull AnimatorListener listener) {
        mAnimatorView = new AnimatorView(mContext);
        mAnimatorView.setTriggerAdHelper(this);
        amendRectValue(rect);

        mAnimatorListener = listener;
        // The listener is stored and told about the start before the window is added and the
        // animation begins.
        listener.onStart();
        mWindowManager.addView(mAnimatorView, mWindowParams);
        mAnimatorView.start();
    }

    public void stop() {
        if (mAnimatorView != null) {
            final AnimatorView fadingView = mAnimatorView;
            fadingView.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadingView.setVisibility(View.GONE);
                    // Skips removeView once the view no longer has a parent, for example when two
                    // fades from repeated stop calls both finish.
                    if (fadingView.getParent() != null) {
                        mWindowManager.removeView(fadingView);
                    }
                }
            }).start();
        }
    }

    /**
     * Must follow start, since mAnimatorView is only assigned there; calling it earlier throws
     * NullPointerException.
     */
    public void repeat(AnimatorListener listener) {
        mAnimatorListener = listener;
        listener.onStart();
        mAnimatorView.repeat();
    }
}
