// Stand-in for Google Mobile Ads AdRequest: a plain request; its builder collects test-device ids.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public static class Builder {
        /** Builder state as the old obfuscated GMA named it: {@code a.d} is the set of test-device ids. */
        public final Params a = new Params();

        public AdRequest build() {
            return new AdRequest();
        }

        public static class Params {
            public final Set<String> d = new HashSet<>();
        }
    }
}
