package com.cyroza.engine;

import com.cyroza.engine.callback.info.UpdateInfoImpl;

/**
 * Result of an update check, on the main thread.
 */
public interface AVLUpdateCheckCallBack {
    void updateCheckStart();

    void updateCheckEnd(UpdateInfoImpl info);
}
