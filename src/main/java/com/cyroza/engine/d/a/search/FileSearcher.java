/*
 * Runs the native file search over a set of root paths, either gathering found paths into a list
 * or streaming them to a DelegatingSink. Both search methods are synchronized, so only one search
 * runs at a time on an instance, and each stores its callback in activeSearch. cancel is not
 * synchronized, so another thread can reach that callback during a running search and stop it.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.security.NativeUtils;
import com.cyroza.engine.security.SearchCallback;

import java.util.ArrayList;
import java.util.List;

final class FileSearcher {
   private volatile SearchCallback activeSearch;

   public final synchronized List collectPaths(String[] paths, int taskType) {
      List results = (List)(new ArrayList());
      ResultCollector collector = new ResultCollector(results, taskType);
      this.activeSearch = (SearchCallback)collector;
      NativeUtils.searchFile(paths, (SearchCallback)collector);
      return results;
   }

   public final synchronized void searchAndNotify(String[] paths, DelegatingSink sink) {
      sink.onBegin();
      GuardedSearchListener listener = new GuardedSearchListener(this, sink);
      this.activeSearch = (SearchCallback)listener;
      int found = NativeUtils.searchFile(paths, (SearchCallback)listener);
      // onTotal is skipped when the search was stopped, but onEnd is always sent with the count
      // that the native call returned.
      if(!this.activeSearch.isStop()) {
         sink.onTotal(found);
      }

      sink.onEnd(found);
   }

   public final void cancel() {
      SearchCallback search = this.activeSearch;
      if(search != null) {
         search.stop();
      }

   }
}
