package app.files;

import java.util.ArrayList;

/**
 * One folder level: the total size of its files, its subfolders (still to scan) and the paths of
 * its files.
 */
public final class FolderScanResult {
    public final long size;
    public final ArrayList directories;
    public final ArrayList filePaths;

    public FolderScanResult(long size, ArrayList directories, ArrayList filePaths) {
        this.size = size;
        this.directories = directories;
        this.filePaths = filePaths;
    }
}
