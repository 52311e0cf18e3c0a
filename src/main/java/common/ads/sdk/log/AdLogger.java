package common.ads.sdk.log;

import app.monitor.AdLog;

/**
 * The ad log under the name the Audience Network views use.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void log(String message) {
        AdLog.log(message);
    }
}
