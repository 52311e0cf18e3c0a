package com.cyroza.engine.pkginfo;

import com.cyroza.engine.dispatch.ScanTask;

/**
 * Freshness of cached cloud results. cacheTimes holds the lifetimes in ms for white, gray and
 * black results; the result's class comes from its danger level (0 white, 1-2 gray, 3 black).
 */
public final class ResultChecker {
    private ResultChecker() {
    }

    public static boolean matches(ScanTask task, long[] cacheTimes) {
        if (task == null || cacheTimes == null || cacheTimes.length < 3) return false;
        task.updateRuleId();
        long life = task.ruleId <= 0 ? cacheTimes[0] : task.ruleId >= 3 ? cacheTimes[2] : cacheTimes[1];
        return life > 0 && System.currentTimeMillis() - task.scanStartTime < life;
    }

    public static boolean isExpired(ScanTask task, long[] cacheTimes) {
        return !matches(task, cacheTimes);
    }
}
