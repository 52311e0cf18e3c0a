package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad layer's event counter: events are kept in memory and written to the log; nothing is
 * sent anywhere.
 */
public final class Analytics {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private Analytics() {
    }

    public static void logEvent(String name) {
        events.add(name);
        Log.d("Analytics", name);
    }

    public static List<String> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
