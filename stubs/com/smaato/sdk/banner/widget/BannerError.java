// Stand-in for Smaato BannerError: why a banner failed to load.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    INVALID_REQUEST
}
