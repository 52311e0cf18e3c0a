// Stand-in for Smaato Lifecycling: the lifecycle handle of an activity, which native ads load against.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

public class Lifecycling {
    private final Activity activity;

    private Lifecycling(Activity activity) {
        this.activity = activity;
    }

    public static Lifecycling of(Activity activity) {
        return new Lifecycling(activity);
    }
}
