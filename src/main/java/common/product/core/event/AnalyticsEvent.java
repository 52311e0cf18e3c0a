/*
 * Passes the event name with a null parameter bundle to the Firebase Analytics instance of the
 * application context.
 */
package common.product.core.event;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallaren.antivirus.CrashApplication;

/**
 * Logs a named analytics event without parameters.
 */
public final class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(CrashApplication.appContext).a(null, name);
    }
}
