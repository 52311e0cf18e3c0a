package com.google.android.gms.common.api.internal;

/**
 * Runnable posted by the scan screen when a scan step reports 0 items (kind 1): nothing is drawn
 * for 0, so run() only records that the deferred step came due, in the screen's safeCount, which
 * onScanStep needs non-zero before it draws later steps (and loads the scan's ads at 50).
 */
public final class DeferredScanStep implements Runnable {
    public final Object target;
    public final int count;
    public final int kind;
    public volatile boolean ran;

    public DeferredScanStep(Object target, int count, int kind) {
        this.target = target;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
        if (kind == 1 && ((com.jallaren.antivirus.atf.AtfScanBaseActivity) target).safeCount == 0) {
            ((com.jallaren.antivirus.atf.AtfScanBaseActivity) target).safeCount = 1;
        }
    }
}
