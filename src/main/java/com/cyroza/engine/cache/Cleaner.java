package com.cyroza.engine.cache;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.support.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The engine's report queue. Reports (scan records, update server status) are serialized and
 * kept in memory, at most 200; nothing is sent, since no report endpoint is configured, so
 * isEnabled() is false.
 */
public final class Cleaner {
    private static final int MAX = 200;
    private static final LinkedList<String> queue = new LinkedList<>();

    private Cleaner() {
    }

    /** Whether reports are uploaded. */
    public static boolean isEnabled() {
        return false;
    }

    public static void enqueue(HeaderBase report) {
        if (report == null) return;
        String line = report.serialize();
        synchronized (queue) {
            queue.add(line);
            while (queue.size() > MAX) queue.removeFirst();
        }
        Logger2.debug("Report", "queued: %s", line);
    }

    public static void clean(HeaderBase report) {
        enqueue(report);
    }

    public static void handleResult(HeaderBase report) {
        enqueue(report);
    }

    /** Ends a batch: the queued reports stay for pending(). */
    public static void clean() {
        finish();
    }

    public static void finish() {
        synchronized (queue) {
            Logger2.debug("Report", "%d reports queued", queue.size());
        }
    }

    public static List<String> pending() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }
}
