package com.cyroza.engine.pkginfo;

import com.cyroza.engine.digest.Md5Util;

import java.io.File;

/**
 * A file's key: MD5 of its path, hex length and hex modification time; null for a missing file.
 */
public final class FileKeyUtil {
    private FileKeyUtil() {
    }

    public static String getFileKey(String path) {
        if (path == null) return null;
        File f = new File(path);
        if (!f.exists()) return null;
        return Md5Util.md5Text(path + Long.toHexString(f.length()) + Long.toHexString(f.lastModified()));
    }

    public static String keyOf(String path) {
        return getFileKey(path);
    }
}
