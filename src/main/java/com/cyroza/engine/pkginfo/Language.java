package com.cyroza.engine.pkginfo;

import java.util.Locale;

/**
 * The description language of cached results: "zh" for Chinese locales, else "en".
 */
public final class Language {
    private Language() {
    }

    public static String current() {
        String lang = Locale.getDefault().getLanguage();
        return lang != null && lang.startsWith("zh") ? "zh" : "en";
    }

    public static String getCurrent() {
        return current();
    }
}
