/*
 * Combines several ScanSource objects into one. collect concatenates their lists in order, and
 * cancel forwards to each source. scan runs the sources one after another against a single
 * listener, wrapping each in a ProgressSink that shares one total counter, so the caller gets one
 * onBegin, one combined onTotal and one onEnd. Null entries are skipped, and a null or empty list
 * behaves as no sources.
 */
package com.cyroza.engine.d.a.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CompositeScanner implements ScanSource {
   private final List scanners;

   public CompositeScanner(List scanners) {
      this.scanners = scanners;
   }

   public final void cancel(boolean stop) {
      if(this.scanners == null) {
         return;
      }
      Iterator iterator = this.scanners.iterator();

      while(iterator.hasNext()) {
         ScanSource source = (ScanSource)iterator.next();
         if(source != null) {
            source.cancel(stop);
         }
      }

   }

   public final List collect() {
      List sources = this.scanners;
      if(sources != null && !sources.isEmpty()) {
         ArrayList results = new ArrayList();
         Iterator iterator = this.scanners.iterator();

         while(iterator.hasNext()) {
            ScanSource source = (ScanSource)iterator.next();
            if(source != null) {
               results.addAll(source.collect());
            }
         }

         return results;
      } else {
         return Collections.emptyList();
      }
   }

   public final void scan(ScanListener listener) {
      listener.onBegin();
      List sources = this.scanners;
      if(sources != null && !sources.isEmpty()) {
         int count = this.scanners.size();
         Iterator iterator = this.scanners.iterator();

         int[] total;
         int position;
         // total is a one-element array so that every ProgressSink adds to the same counter.
         // Positions are 1-based, so only the sink whose index equals count forwards onTotal, and
         // if the last entry is null, no combined onTotal is sent.
         for(total = new int[]{0}, position = 0; iterator.hasNext(); ++position) {
            ScanSource source = (ScanSource)iterator.next();
            if(source != null) {
               ProgressSink sink = new ProgressSink(this, listener, total, position + 1, count);
               source.scan(sink);
            }
         }

         // onEnd gets the summed totals, not the number of items passed to onItem. The next source
         // still runs after one returns early.
         listener.onEnd(total[0]);
      } else {
         // With no sources, the listener still sees onTotal(0) and onEnd(0).
         listener.onTotal(0);
         listener.onEnd(0);
      }
   }
}
