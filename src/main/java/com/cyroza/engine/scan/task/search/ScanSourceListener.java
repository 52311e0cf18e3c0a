package com.cyroza.engine.scan.task.search;

import com.cyroza.engine.d.a.search.ScanListener;
import com.cyroza.engine.dispatch.ScanTask;

/**
 * A scan-source listener named by its own calls; it receives what a ScanSource reports
 * (begin, total, each item, end).
 */
public interface ScanSourceListener extends ScanListener {
    void onStart(int count);

    void onProgress(int total);

    boolean onItemFound(ScanTask item);

    void onFinished();

    @Override
    default void onBegin() {
        onStart(0);
    }

    @Override
    default void onTotal(int count) {
        onProgress(count);
    }

    @Override
    default boolean onItem(ScanTask task) {
        return onItemFound(task);
    }

    @Override
    default void onEnd(int count) {
        onFinished();
    }
}
