package app.files;

/**
 * Walks a folder tree one level per task; each level runs as a TaskCallable of the default kind.
 */
public final class FolderScanner {
}
