// Stand-in for the engine's native file search: walks the given directories in Java and reports each file with the callback's suffix.
package com.cyroza.engine.security;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Locale;

public final class NativeUtils {
    private NativeUtils() {
    }

    /** Walks every root depth-first; returns the number of files reported. */
    public static int searchFile(String[] roots, SearchCallback callback) {
        if (roots == null || callback == null) return 0;
        String suffix = callback.includeSuffix();
        String lower = suffix == null ? null : suffix.toLowerCase(Locale.US);
        int found = 0;
        ArrayDeque<File> stack = new ArrayDeque<>();
        for (String r : roots) if (r != null) stack.push(new File(r));
        while (!stack.isEmpty() && !callback.isStop()) {
            File f = stack.pop();
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                if (children != null) for (File c : children) stack.push(c);
            } else if (f.isFile() && (lower == null || f.getName().toLowerCase(Locale.US).endsWith(lower))) {
                callback.onSearch(f.getAbsolutePath());
                found++;
            }
        }
        return found;
    }
}
