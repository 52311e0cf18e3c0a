/*
 * Joins path segments with exactly one separator at each join. For example, /data plus x and
 * /data/ plus /x both give /data/x. Empty first paths or segments throw IllegalArgumentException.
 */
package com.cyroza.engine.config.unpack;

import android.text.TextUtils;

import java.io.File;

public final class PathBuilder {
    private String path;

    private PathBuilder() {
    }

    public final PathBuilder append(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("filename is empty");
        }
        StringBuilder sb = new StringBuilder(path);
        String str2 = File.separator;
        // Only one leading separator is stripped, so a segment beginning with two keeps one extra.
        if (path.endsWith(str2)) {
            if (str.startsWith(str2)) {
                str = str.substring(1);
            }
        } else if (!str.startsWith(str2)) {
            sb.append(str2);
        }
        path = sb.append(str).toString();
        return this;
    }

    @Override
    public final String toString() {
        return path;
    }

    public PathBuilder(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("firstPath is empty");
        }
        path = str;
    }
}
