// Stand-in for the AppLovin mediation adapter's AppLovinUtils: reads the zone id from the server parameters ("" when absent).
package com.applovin.mediation;

import android.os.Bundle;

public class AppLovinUtils {
    public static String retrieveZoneId(Bundle serverParameters) {
        String zone = serverParameters == null ? null : serverParameters.getString("zone_id");
        return zone == null ? "" : zone;
    }
}
