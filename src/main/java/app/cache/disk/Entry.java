/*
 * Tracks one cache key's state in the owning DiskLruCache: a length for each value file, a
 * readable flag and the editor currently writing it. It also builds, for any value index, the file
 * paths inside the cache directory.
 */
package app.cache.disk;

import com.bumptech.glide.manager.DiskCacheEditor;

import java.io.File;

public final class Entry {
    public final DiskLruCache journal;
    public final String key;
    /* lengths of this entry's files */
    public final long[] lengths;
    public boolean readable;
    public DiskCacheEditor currentEditor;

    public Entry(DiskLruCache journal, String key) {
        this.journal = journal;
        this.key = key;
        // There is one slot per cache value, so valid indexes run from 0 to valueCount - 1 and
        // match the index suffix on the file names.
        lengths = new long[journal.valueCount];
    }

    public File getCleanFile(int i) {
        // Key "k" with index 1 gives "k.1", and the dirty path below adds ".tmp" to give
        // "k.1.tmp".
        return new File(journal.directory, key + '.' + i);
    }

    public File getDirtyFile(int i) {
        return new File(journal.directory, key + '.' + i + ".tmp");
    }

    public String lengthsToString() {
        StringBuilder result = new StringBuilder();
        // Each length gets a leading space, so {4, 10} yields " 4 10" and an empty array yields
        // "".
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

}
