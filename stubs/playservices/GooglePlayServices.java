// Stand-in for the Google Play services availability check: the installed Play services version is a fixed VERSION; a check answers 0 (available) when a context is given and the minimum asked for is not above it, else 2 (update required) or 9 (no context).
package playservices;

import android.content.Context;

public class GooglePlayServices {
    /** Version of the Play services this stand-in reports as installed. */
    public static final int VERSION = 240000000;

    public static final GooglePlayServices apiAvailability = new GooglePlayServices();
    public static final GooglePlayServices instance = apiAvailability;

    public int checkAvailability(Context context, int minVersion) {
        if (context == null) {
            return 9;
        }
        return minVersion <= VERSION ? 0 : 2;
    }

    public int isAvailable(Context context, int minVersion) {
        return checkAvailability(context, minVersion);
    }
}
