/*
 * Builds a flat list of FileEntry items from a folder tree two levels deep. collectFiles lists the
 * root, adds its files at depth 0 and hands each subfolder to traverse. traverse adds that
 * folder's files and folders at depth 1 without descending further. Everything goes into the
 * shared entries vector, newer entries in front of older ones. I/O errors are printed and
 * swallowed.
 */
package com.jallaren.antivirus.scan;

import java.io.File;
import java.util.Vector;

public final class FileCollector {
   /**
    * Shared output list, filled by both methods; collectFiles empties it only when clear is true.
    */
   public final Vector entries = new Vector();

   // Adds the direct children of the entry's folder: files go to the front,
   // folders right after the files added in this call.
   public final void traverse(FileEntry parent) {
      try {
         String path = parent.path;
         File[] files = (new File(path)).listFiles();
         // listFiles gives null when the path is not a readable folder, so nothing is added.
         if(files == null) {
            return;
         }

         int count = files.length;
         int index = 0;
         int fileCount = 0;

         while(true) {
            if(index >= count) {
               break;
            }

            File file = files[index];
            boolean directory = file.isDirectory();
            Vector entries = this.entries;
            int depth = parent.depth;
            if(!directory) {
               String filePath = file.getAbsolutePath();
               FileEntry fileEntry = new FileEntry(depth + 1, filePath, false);
               entries.insertElementAt(fileEntry, 0);
               ++fileCount;
            } else if(file.isDirectory()) {
               String dirPath = file.getAbsolutePath();
               FileEntry dirEntry = new FileEntry(depth + 1, dirPath, true);
               entries.insertElementAt(dirEntry, fileCount);
            }

            ++index;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Example: a root holding a.txt and folder d, where d holds b.txt and e/, yields [b.txt (1), e
    * (1, folder), a.txt (0)] when a.txt is listed first; folder d itself gets no entry. With clear
    * false, the new entries stack in front of the old ones.
    */
   public final void collectFiles(String rootPath, boolean clear) {
      Vector entries = this.entries;
      if(clear) {
         entries.removeAllElements();
      }

      try {
         File[] files = (new File(rootPath)).listFiles();
         if(files != null) {
            int count = files.length;
            int index = 0;

            while(true) {
               if(index >= count) {
                  break;
               }

               File file = files[index];
               if(file.isDirectory()) {
                  String dirPath = file.getAbsolutePath();
                  FileEntry dirEntry = new FileEntry(0, dirPath, true);
                  this.traverse(dirEntry);
               } else {
                  String filePath = file.getAbsolutePath();
                  FileEntry fileEntry = new FileEntry(0, filePath, false);
                  entries.insertElementAt(fileEntry, 0);
               }

               ++index;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
