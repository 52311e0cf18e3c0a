/*
 * Mutable holder pairing an SQL selection string with its positional arguments; ScanCache.get
 * fills both and passes them straight to a provider query.
 */
package com.cyroza.engine.cache;

final class QueryCondition {
    private String selection;
    private String[] args;

    public final String getSelection() {
        return this.selection;
    }

    public final String[] getArgs() {
        return this.args;
    }

    public final void setSelection(String str) {
        this.selection = str;
    }

    public final void setArgs(String[] strArr) {
        this.args = strArr;
    }

    public QueryCondition() {
    }
}
