// Stand-in for the Firebase app registry (FirebaseApp): g(context) initializes the default app once and c() lists the initialized apps; nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class g {
    private static final List<g> apps = new ArrayList<>();

    public final Context context;

    private g(Context context) {
        this.context = context;
    }

    /**
     * Initializes the default app; a second call returns the same one.
     */
    public static synchronized g g(Context context) {
        if (apps.isEmpty()) {
            apps.add(new g(context.getApplicationContext() != null ? context.getApplicationContext() : context));
        }
        return apps.get(0);
    }

    /**
     * The initialized apps (empty before g(context)).
     */
    public static synchronized List<g> c() {
        return new ArrayList<>(apps);
    }
}
