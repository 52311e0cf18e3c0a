/*
 * ScanSource over directories, searched through one FileSearcher. The constructor copies the list,
 * drops null entries, and keeps null rather than an empty array. collect and scan both pass the
 * value 6 on, and it becomes each task's taskType. cancel(true) stops a running search, while
 * cancel(false) does nothing.
 */
package com.cyroza.engine.d.a.search;

import java.util.ArrayList;
import java.util.List;

public final class SearchScanner implements ScanSource {
   private final String[] paths;
   private final int maxDepth;
   private final FileSearcher searcher;

   public SearchScanner(List dirs) {
      String[] pathArray = null;
      if(dirs != null) {
         ArrayList copy = new ArrayList(dirs);
         // remove(null) deletes one null per call, so the loop repeats until none are left: [a,
         // null, b, null] becomes [a, b].
         while(copy.remove((Object)null)) {
         }
         int size = copy.size();
         if(size != 0) {
            pathArray = (String[])copy.toArray(new String[size]);
         }
      }

      this.paths = pathArray;
      this.maxDepth = 6;
      this.searcher = new FileSearcher();
   }

   public final void cancel(boolean stop) {
      if(stop) {
         this.searcher.cancel();
      }

   }

   public final List collect() {
      return this.searcher.collectPaths(this.paths, this.maxDepth);
   }

   public final void scan(ScanListener listener) {
      DelegatingSink sink = new DelegatingSink(this.maxDepth, listener);
      this.searcher.searchAndNotify(this.paths, sink);
   }
}
