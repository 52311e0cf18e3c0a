// Stand-in for AppsFlyer's event names: the share event.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String SHARE = "af_share";

    private AFInAppEventType() {
    }
}
