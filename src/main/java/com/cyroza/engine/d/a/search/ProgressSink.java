/*
 * Per-source listener used by CompositeScanner. Items go straight to the shared listener, while
 * onBegin and onEnd are swallowed so that the composite sends them once itself. onTotal adds into
 * a counter array shared by every sink of one scan.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.dispatch.ScanTask;

final class ProgressSink implements ScanListener {
   final CompositeScanner parent;
   final ScanListener delegate;
   final int[] counts;
   final int index;
   final int total;

   public ProgressSink(CompositeScanner parent, ScanListener delegate, int[] counts, int index, int total) {
      this.parent = parent;
      this.delegate = delegate;
      this.counts = counts;
      this.index = index;
      this.total = total;
   }

   public final void onBegin() {
   }

   public final boolean onItem(ScanTask task) {
      return this.delegate.onItem(task);
   }

   // sums the totals of all sources and reports them once the last source has counted
   public final void onTotal(int count) {
      int sum = this.counts[0] + count;
      this.counts[0] = sum;
      // Three sources reporting 10, 5 and 7 produce onTotal(22) from the third sink. A last source
      // that never calls onTotal leaves the total unsent.
      if(this.index == this.total) {
         this.delegate.onTotal(sum);
      }
   }

   public final void onEnd(int count) {
   }
}
