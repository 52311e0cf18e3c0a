// Stand-in for Guava internal n0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.util.concurrent;

public interface n0_2 extends java.util.concurrent.Future {
    default boolean cancel(boolean interrupt) { return false; }
    default boolean isCancelled() { return false; }
    default boolean isDone() { return false; }
    default Object get() { return null; }
    default Object get(long timeout, java.util.concurrent.TimeUnit unit) { return null; }
}
