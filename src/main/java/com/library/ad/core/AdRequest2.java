package com.library.ad.core;

/**
 * The request base the network requests extend; the logic is in AdRequest, which the executor
 * runs.
 */
public abstract class AdRequest2 extends AdRequest {

    public AdRequest2(String source, String unitId) {
        super(source, unitId);
    }

    public AdRequest2(String source, String unitId, int priority) {
        super(source, unitId, priority);
    }
}
