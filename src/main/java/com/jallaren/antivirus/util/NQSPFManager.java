package com.jallaren.antivirus.util;

import android.content.Context;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

/**
 * Preference manager: imConfig is the "imconfig" preferences file, the same store as
 * ComponentHub.deferredDependencies.
 *
 * The key enums are the top-level types NQSPFManager$EnumJallaRen, NQSPFManager$EnumIMConfig and
 * NQSPFManager$EnumCloudPassage. Code also writes NQSPFManager.EnumJallaRen.key: Java reads that
 * as the static field below (always null) and then the enum constant key through its type, so both
 * spellings name the same constant.
 */
@SuppressWarnings("static-access")
public final class NQSPFManager {
    public static final NQSPFManager$EnumJallaRen EnumJallaRen = null;
    public static final NQSPFManager$EnumIMConfig EnumIMConfig = null;
    public static final NQSPFManager$EnumCloudPassage EnumCloudPassage = null;

    public static volatile NQSPFManager instance;

    public final PrefsStore imConfig;

    private NQSPFManager(Context context) {
        this.imConfig = (PrefsStore) ComponentHub.getInstance(context).deferredDependencies;
    }

    public static NQSPFManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NQSPFManager.class) {
                if (instance == null) {
                    instance = new NQSPFManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
