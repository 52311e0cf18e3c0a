/*
 * Builds a scan report by taking the record the task itself produces and then letting the task set
 * its flag on that record.
 */
package com.cyroza.engine.core2.report;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.dispatch.ScanTask;

/**
 * The scan record the task itself builds.
 */
public final class DefaultReportBuilder implements ReportBuilder {
    @Override
    public final HeaderBase build(ScanTask task) {
        HeaderBase report = task.toReportBuilder();
        task.applyReportFlag(report);
        return report;
    }
}
