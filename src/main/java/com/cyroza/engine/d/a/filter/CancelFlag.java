package com.cyroza.engine.d.a.filter;

/**
 * Tells a running search whether it was cancelled.
 */
public interface CancelFlag {
    boolean isCancelled();
}
