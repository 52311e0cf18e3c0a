/*
 * Forwards all listener calls to a delegate and adds offerPath. offerPath wraps a found path in a
 * new ScanTask and sets its taskType from the stored value when that value is positive. It then
 * hands the task to onItem, whose answer tells the native search whether to continue.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.dispatch.ScanTask;

final class DelegatingSink implements ScanListener {
   private final ScanListener delegate;
   private final int minSize;

   public DelegatingSink(int minSize, ScanListener delegate) {
      this.delegate = delegate;
      this.minSize = minSize;
   }

   public final boolean offerPath(String path) {
      ScanTask task = new ScanTask();
      task.sharedMeta.filePath = path;
      int type = this.minSize;
      // Zero or a negative value leaves the ScanTask's own taskType; SearchScanner passes 6.
      if(type > 0) {
         task.sharedMeta.taskType = type;
      }

      return this.onItem(task);
   }

   public final void onEnd(int count) {
      this.delegate.onEnd(count);
   }

   public final void onBegin() {
      this.delegate.onBegin();
   }

   public final boolean onItem(ScanTask task) {
      return this.delegate.onItem(task);
   }

   public final void onTotal(int count) {
      this.delegate.onTotal(count);
   }
}
