// Stand-in for Firebase Analytics: logEvent (a) records each event with its parameters in memory and in the log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * Recorded events: name and parameters.
     */
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * logEvent(name, params).
     */
    public synchronized void a(Bundle bundle, String name) {
        names.add(name);
        params.add(bundle == null ? new Bundle() : new Bundle(bundle));
        Log.d("FirebaseAnalytics", "event " + name + " " + bundle);
    }
}
