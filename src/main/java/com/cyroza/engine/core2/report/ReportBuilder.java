package com.cyroza.engine.core2.report;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.dispatch.ScanTask;

/**
 * Turns a scan result into a report record.
 */
public interface ReportBuilder {
    HeaderBase build(ScanTask task);
}
