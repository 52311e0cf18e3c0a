package com.jallaren.antivirus.ad;

import configstore.RemoteConfigManager2;

/**
 * Start-up entry of the remote config: loads the saved config into memory.
 */
public final class RemoteConfigmanager {

    private RemoteConfigmanager() {
    }

    public static void init() {
        RemoteConfigManager2.getInstance().loader.load();
    }
}
