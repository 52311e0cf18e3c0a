/*
 * Read-only getters for a module's options, secret, key, version, request id and app info.
 */
package com.cyroza.engine.core;

public interface SdkConfig {

    SdkOptions getOptions();

    String getSecret();

    String getKey();

    String getVersion();

    String getRequestId();

    String getAppInfo();
}
