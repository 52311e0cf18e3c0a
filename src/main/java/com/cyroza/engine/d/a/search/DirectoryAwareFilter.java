/*
 * FileFilter that always accepts directories and leaves every other file to acceptsName, which
 * receives no file argument.
 */
package com.cyroza.engine.d.a.search;

import java.io.File;
import java.io.FileFilter;

public abstract class DirectoryAwareFilter implements FileFilter {
   public boolean accept(File file) {
      return file.isDirectory()?true:this.acceptsName();
   }

   public abstract boolean acceptsName();
}
