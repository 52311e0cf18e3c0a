/*
 * Maps a label to a severity from its case-insensitive prefix: 0 for an empty label or "White", 1
 * for adware-like prefixes, 3 for trojan, virus, worm and similar prefixes, and 2 for anything
 * else. The groups are checked in that order, so the first match wins.
 */
package com.cyroza.engine.support;

import android.text.TextUtils;

import java.util.Locale;

public final class ThreatClassifier {

    public static int classify(String label) {
        if (TextUtils.isEmpty(label) || startsWithIgnoreCase(label, "White")) {
            return 0;
        }
        if (startsWithIgnoreCase(label, "AdWare")
                || startsWithIgnoreCase(label, "PayWare")
                || startsWithIgnoreCase(label, "Pack")
                || startsWithIgnoreCase(label, "NotVir")
                || startsWithIgnoreCase(label, "Warn")) {
            return 1;
        }
        if (startsWithIgnoreCase(label, "Trojan")
                || startsWithIgnoreCase(label, "Virus")
                || startsWithIgnoreCase(label, "Worm")
                || startsWithIgnoreCase(label, "G-Ware")
                || startsWithIgnoreCase(label, "PornWare")) {
            return 3;
        }
        return 2;
    }

    /**
     * Both strings are lower-cased with Locale.US before comparing; an empty input or prefix never
     * matches.
     */
    public static boolean startsWithIgnoreCase(String input, String prefix) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(prefix)) {
            return false;
        }
        return input.toLowerCase(Locale.US).startsWith(prefix.toLowerCase(Locale.US));
    }
}
