/*
 * Operations each concrete updater must provide: loading the engine, the update server URL,
 * version comparison and the signature version; UpdateBase leaves all of them to subclasses.
 */
package com.cyroza.engine.update;

import com.cyroza.engine.core.MessageListener;

/**
 * <p>Description: (类更新基础抽象操作) </p>
 */
interface UpdateOperations {

    void loadEngine(MessageListener flagListener);

    String getUpdateServerUrl();

    int compareVersions(String version1, String version2);

    int compareVersionsWithChannel(String version1, String version2, String channel);

    String getSignatureVersion();

}
