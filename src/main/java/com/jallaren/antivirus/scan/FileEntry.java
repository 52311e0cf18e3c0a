/*
 * Immutable record of one collected path, its depth below the root and whether it is a folder.
 */
package com.jallaren.antivirus.scan;

public final class FileEntry {
   public final boolean directory;
   public final String path;
   public final int depth;

   public FileEntry(int depth, String path, boolean directory) {
      this.directory = directory;
      this.path = path;
      this.depth = depth;
   }
}
