/*
 * Native search callback that passes each found path to a DelegatingSink and stops the search when
 * the sink refuses one. The cancel flag is always null here, so every path is offered.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.d.a.filter.CancelFlag;

final class GuardedSearchListener extends ApkSearchBase {
   final FileSearcher owner;
   final CancelFlag filter;
   final DelegatingSink callback;

   public GuardedSearchListener(FileSearcher owner, DelegatingSink callback) {
      super((byte)0);
      this.owner = owner;
      this.filter = null;
      this.callback = callback;
   }

   public final void onSearch(String path) {
      CancelFlag flag = this.filter;
      if(flag == null || !flag.isCancelled()) {
         // stop the native search once the listener refuses further items
         if(!this.callback.offerPath(path)) {
            this.stop();
         }

      }
   }
}
