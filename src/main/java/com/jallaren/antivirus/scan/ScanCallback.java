/*
 * Receives scan events: start, pause, progress, stop, completion, each found virus, a cloud result
 * and close.
 */
package com.jallaren.antivirus.scan;

public interface ScanCallback {
   void onScanStarted();

   void onScanPaused();

   void onScanProgress(int progress);

   void onScanStopped();

   void onScanComplete();

   void onVirusFound(String fileName, int virusType, String virusName, boolean isApp);

   void close();

   void onScanCloudDone(int result);
}
