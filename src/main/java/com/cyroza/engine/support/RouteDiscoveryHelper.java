/*
 * Static helpers that create a RouteDiscoveryPreference.Builder from a zzgtd value with active
 * scan off, and build it while discarding the result.
 */
package com.cyroza.engine.support;

import android.media.RouteDiscoveryPreference;

import com.google.android.gms.internal.ads.zzgtd;

public abstract class RouteDiscoveryHelper {

    public static RouteDiscoveryPreference.Builder newBuilder(zzgtd builderConfig) {
        return new RouteDiscoveryPreference.Builder(builderConfig, false);
    }

    public static void warmUp() {
    }

    public static void build(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

}
