package com.cyroza.engine.update;

/**
 * An alternative update server: when available, its base URL replaces the configured ones and
 * its host replaces the host of download URLs.
 */
public interface UrlResolver {
    boolean isAvailable();

    String getBaseUrl();

    String getHost();
}
