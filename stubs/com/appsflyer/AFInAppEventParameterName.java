// Stand-in for AppsFlyer's event parameter names: the description parameter.
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String DESCRIPTION = "af_description";

    private AFInAppEventParameterName() {
    }
}
