/*
 * Native search callback that stores each found path in a caller-owned list as a new ScanTask,
 * setting its taskType from the stored value when that value is positive. It reports ".apk" as its
 * include suffix and never stops the search, so every reported path is added.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.d.a.filter.CancelFlag;
import com.cyroza.engine.security.SearchCallback;

import java.util.List;

final class ResultCollector extends SearchCallback {
   private final List results;
   private final int minSize;
   private final CancelFlag filter;

   public ResultCollector(List results, int minSize) {
      this.results = results;
      this.minSize = minSize;
      this.filter = null;
   }

   public final String includeSuffix() {
      return ".apk";
   }

   public final void onSearch(String path) {
      CancelFlag flag = this.filter;
      if(flag == null || !flag.isCancelled()) {
         ScanTask task = new ScanTask();
         task.sharedMeta.filePath = path;
         int type = this.minSize;
         if(type > 0) {
            task.sharedMeta.taskType = type;
         }

         // This is the list that FileSearcher.collectPaths returns, so tasks appear there in the
         // order the native search reports them.
         this.results.add(task);
      }
   }
}
