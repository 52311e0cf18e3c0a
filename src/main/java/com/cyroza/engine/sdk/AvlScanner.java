/*
 * Front end over the detector registered under "av". Each call fetches it from ModuleRegistry,
 * casts it to ScanManager and checks it through DetectorBase before scanning, cancelling, querying
 * or toggling it. The methods that return a ScanTask yield null on any failed check. The
 * int-returning methods give -5 when the detector is unavailable and -2 when it is disabled.
 */
package com.cyroza.engine.sdk;

import android.text.TextUtils;

import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core2.EngineManager;
import com.cyroza.engine.dispatch.ScanHandler;
import com.cyroza.engine.dispatch.ScanManager;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.dispatch.ScanTaskMeta;
import com.cyroza.engine.d.a.search.ScanSource;
import com.cyroza.engine.support.Logger2;

import java.io.File;

public final class AvlScanner extends DetectorBase {

    @Override
    public final EngineManager getDetector() {
        EngineManager vd = (EngineManager) ModuleRegistry.getModule("av");
        // Logs but still returns null when no "av" module is registered; callers pass the result
        // straight to DetectorBase checks.
        if (vd == null) Logger2.error("VirusDetector is null");
        return vd;
    }

    public final ScanTask scanFile(String fd) {
        ScanManager dmi = (ScanManager) getDetector();
        if (!DetectorBase.checkAvailable(dmi)) return null;
        else {
            if (!DetectorBase.checkEnabled(dmi)) return null;
            else if (TextUtils.isEmpty(fd)) return null;
            else {
                // Only paths that exist on disk are scanned, and the path goes into the task's
                // shared metadata.
                if (!new File(fd).exists()) return null;
                else {
                    ScanTask dt = new ScanTask();
                    dt.sharedMeta.filePath = fd;
                    return dmi.scanFile(dt);
                }
            }
        }
    }

    public final int cancelScan() {
        ScanManager dmi = (ScanManager) getDetector();
        // -5 signals no usable detector, the same code scan uses.
        return DetectorBase.checkAvailable(dmi) ? dmi.cancelCurrentScan() : -5;
    }

    public final boolean isReady() {
        ScanManager dmi = (ScanManager) getDetector();
        // Reports not ready when the detector is unavailable; otherwise the manager's own enabled
        // state decides.
        return !DetectorBase.checkAvailable(dmi) ? false : dmi.isEnabled();
    }

    public final int scan(ScanSource source, ScanHandler handler) {
        ScanManager manager = (ScanManager) this.getDetector();
        if (!DetectorBase.checkAvailable(manager)) {
            return -5;
        } else if (!DetectorBase.checkEnabled(manager)) {
            return -2;
        } else {
            return manager.submitScan(source, handler);
        }
    }

    public final ScanTask scanPath(String path) {
        ScanManager dmi = (ScanManager) getDetector();
        if (!DetectorBase.checkAvailable(dmi)) return null;
        else {
            if (!DetectorBase.checkEnabled(dmi)) return null;
            else if (TextUtils.isEmpty(path)) return null;
            else {
                ScanTask dt = new ScanTask();
                ScanTaskMeta dti = dt.sharedMeta;
                // Unlike scanFile, the path is stored through setSha256 with isSystemApp set, and
                // no existence check is made.
                dti.isSystemApp = true;
                dti.setSha256(path);
                return dmi.scanFile(dt);
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        ScanManager dmi = (ScanManager) getDetector();
        // Quietly does nothing when no detector is available.
        if (!DetectorBase.checkAvailable(dmi)) return;
        else {
            dmi.setEnabled(enabled);
        }
    }
}
