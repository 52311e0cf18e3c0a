/*
 * Contract for a task cache that can be looked up per task, read whole, filled, written singly and
 * cleared.
 */
package com.cyroza.engine.cache;

import com.cyroza.engine.dispatch.ScanTask;

import java.util.HashMap;
import java.util.List;

public interface CacheStore {
    ScanTask get(ScanTask task);

    ScanTask get(ScanTask task, int type);

    HashMap getAll();

    void putAll(List tasks);

    void clear();

    void put(ScanTask task);
}
