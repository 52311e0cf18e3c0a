package prefs;

/**
 * How the cache cleanup that runs when the main screen closes treats the cache; 0 is the plain
 * cleanup.
 */
public final class CacheCleanupConfig {
    public static int mode;
}
