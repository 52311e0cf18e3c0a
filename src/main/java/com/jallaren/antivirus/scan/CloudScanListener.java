/*
 * Callbacks for a cloud scan: one for its result, one for an error code.
 */
package com.jallaren.antivirus.scan;

public interface CloudScanListener {
   void onScanCloudDone(int result);

   void onScanCloundErr(int errorCode);
}
