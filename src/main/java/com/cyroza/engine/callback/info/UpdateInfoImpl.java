package com.cyroza.engine.callback.info;

import com.cyroza.engine.update.UpdateInfo;

/**
 * What an update check found: needUpdate = 1 when a newer signature library is available,
 * isNew = 1 when a newer engine is; sizes in bytes; -1 fields when the check failed.
 */
public final class UpdateInfoImpl {
    public final int isNew;
    public final int needUpdate;
    public final long engineSize;
    public final long libSize;
    public final String engineVersion;
    public final String libVersion;

    public UpdateInfoImpl(UpdateInfo info) {
        if (info == null) {
            isNew = -1;
            needUpdate = -1;
            engineSize = 0;
            libSize = 0;
            engineVersion = null;
            libVersion = null;
        } else {
            isNew = info.isNew;
            needUpdate = info.needUpdate;
            // EngineUpdater.parseConfs keeps the engine's file size in releaseTime and the
            // library's version in downloadUrl.
            engineSize = info.releaseTime;
            libSize = info.fileSize;
            engineVersion = info.version;
            libVersion = info.downloadUrl;
        }
    }
}
