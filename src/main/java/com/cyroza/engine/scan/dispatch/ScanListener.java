/*
 * Receives scan progress, found items, stop and finish events, and per-item status changes from
 * the scanners.
 */
package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.dispatch.ScanTask;

interface ScanListener {
	void onProgress(int progress);
	void onItemFound(ScanTask item);
	void onScanStopped();
	void onScanFinished();
    boolean shouldSkipItem(ScanTask task);
	void onItemStatusChanged(ScanTask item, int stage);
}
