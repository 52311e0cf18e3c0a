package d.f.a.g;

import kotlin.reflect.AppHelpers;

/**
 * Posts ad-log events to the ad log.
 */
public final class AdEvents {

    private AdEvents() {
    }

    public static void post(AdEvent event) {
        AppHelpers.addLogEntry(event.entry);
    }
}
