/*
 * Builds the path of sdk.conf inside a directory, adding a separator only when the directory lacks
 * a trailing one.
 */
package com.cyroza.engine.core.cache.file;

import android.support.v4.media.StringHelpers;

import java.io.File;

public final class ConfPaths {

    public static String toConfPath(String dir) {
        String separator = File.separator;
        return dir.endsWith(separator) ? dir.concat("sdk.conf") : StringHelpers.concat(dir, separator, "sdk.conf");
    }

}
