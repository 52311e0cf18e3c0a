package com.cyroza.engine.udid;

/**
 * A source of the device's network-derived ids; no such source is installed in this app.
 */
public interface IdBackend {
    boolean isReady();

    String getPrimaryId();

    String getSecondaryId();

    String getTertiaryId();
}
