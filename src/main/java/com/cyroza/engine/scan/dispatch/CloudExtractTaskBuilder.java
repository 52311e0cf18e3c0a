/*
 * Wraps a CloudDataExtractTask for a source and limit, and returns it after buildOrReport(true)
 * runs.
 */
package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.d.a.search.ScanSource;

public final class CloudExtractTaskBuilder extends CloudScanBuilder {

	public CloudExtractTaskBuilder(ScanSource source, int limit) {
		this.task = new CloudDataExtractTask(source, limit);
	}
	@Override
	public CloudScanTask build() {
		buildOrReport(true);
		return (CloudDataExtractTask) task;
	}
}
