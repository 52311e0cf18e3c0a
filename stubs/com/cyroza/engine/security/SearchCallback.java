// Stand-in for the engine's native file-search callback type: a plain Java base class that NativeUtils.searchFile calls for each matching file.
package com.cyroza.engine.security;

/**
 * Receives the files a search finds; stop() ends the running search.
 */
public abstract class SearchCallback {
    private volatile boolean stopped;

    /** Only files whose name ends with this suffix (case-insensitive) are reported; null = all. */
    public abstract String includeSuffix();

    public abstract void onSearch(String path);

    public void stop() {
        stopped = true;
    }

    public boolean isStop() {
        return stopped;
    }
}
