/*
 * Scan callbacks: onBegin, onTotal, then onItem per task (false asks the source to stop), then
 * onEnd.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.dispatch.ScanTask;

public interface ScanListener {
   void onBegin();

   void onTotal(int count);

   boolean onItem(ScanTask task);

   void onEnd(int count);
}
