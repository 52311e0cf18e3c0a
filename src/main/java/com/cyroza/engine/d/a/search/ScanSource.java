/*
 * Producer of scan tasks, as a whole list or streamed, that can be cancelled.
 */
package com.cyroza.engine.d.a.search;

import java.util.List;

public interface ScanSource {
   List collect();

   void scan(ScanListener listener);

   void cancel(boolean stop);
}
