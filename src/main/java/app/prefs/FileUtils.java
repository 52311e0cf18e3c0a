/*
 * Recursive helpers over a directory tree: one sums file lengths, and the other deletes files.
 * CacheCleanupTask uses them as a pair to measure a folder and then empty it.
 */
package app.prefs;

import java.io.File;
import java.util.LinkedHashMap;

public abstract class FileUtils {
    public static final int DEFAULT_MODE = 0;

    static {
        new LinkedHashMap<>(6);
    }

    /**
     * Deletes regular files at every depth but no directories, so the folder tree itself stays in
     * place.
     */
    public static void deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isFile()) {
                    file2.length();
                    file2.delete();
                } else {
                    deleteRecursively(file2);
                }
            }
        }
    }

    /**
     * Needs a listable directory, because a null listing throws NullPointerException. Example: 10
     * bytes at the top plus 5 bytes in a subfolder gives 15.
     */
    public static long computeSize(File file) {
        long length;
        long j = 0;
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                length = computeSize(file2) + j;
            } else {
                length = file2.length() + j;
            }
            j = length;
        }
        return j;
    }
}
