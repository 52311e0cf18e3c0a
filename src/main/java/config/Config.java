package config;

import app.power.DeviceInfo;

/**
 * App identity used in store links.
 */
public final class Config {
    public static final String APP_ID = DeviceInfo.appId;

    private Config() {
    }
}
