/*
 * Predicate over a scan task; NameMatcher implements it.
 */
package com.cyroza.engine.d.a.filter;

import com.cyroza.engine.dispatch.ScanTask;

public interface ResultMatcher {
   boolean matches(ScanTask task);
}
