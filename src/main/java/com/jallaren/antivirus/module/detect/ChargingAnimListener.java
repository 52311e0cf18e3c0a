package com.jallaren.antivirus.module.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralretia.antivirus.R$color;

/**
 * End of a background-colour animation. Kind 0 is the Wi-Fi check turning to the warning
 * colour: once the window has been tinted, the title bar and the content keep that colour. The
 * other kinds (main screen, scan screens, SD result page) need nothing more at the end, because
 * their update listeners have already applied the final value.
 */
public final class ChargingAnimListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public ChargingAnimListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 && target instanceof DetectActivity) {
            DetectActivity activity = (DetectActivity) target;
            if (activity.titleLayout != null) {
                activity.setViewBackgroundColor(activity.titleLayout, R$color.wifi_home_undetected_bg_startcolor);
            }
            activity.setViewBackgroundColor(activity.contentView, R$color.wifi_home_undetected_bg_startcolor);
        }
    }
}
