// Stand-in for Universal Image Loader's unlimited disk cache: files under a directory, named by key.
package cache;

import java.io.File;

public final class ImageDiskCache {
    public File directory;

    public File get(String key) {
        return directory == null ? null : new File(directory, String.valueOf(key.hashCode()));
    }
}
