/*
 * Abstract base for engine updaters built around an SdkModule. It checks network state, prepares
 * the local update directory, and builds remote paths for engine config files and
 * signature-library files. Subclasses supply the policy keys for the client id and the base
 * directories, the engine version, and the UpdateOperations methods. Both path builders read
 * values from the module's policy and return null when a required piece is empty instead of
 * producing a partial path.
 */
package com.cyroza.engine.update;

import android.text.TextUtils;

import com.cyroza.engine.core.MessageListener;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.module.ModuleReleaser;
import com.cyroza.engine.support.NetworkUtils;

import java.io.File;

public abstract class UpdateBase implements UpdateOperations, UpdateListener2 {

    private static boolean initialized;
    protected final SdkModule config;

    public UpdateBase(SdkModule config) {
        this.config = config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public final SdkModule getConfig() {
        return config;
    }

    public final String getSigLibPath(String fileName) {
        return buildSigLibPath(fileName, null);
    }

    /**
     * True when the module's context reports an available network; UpdateManager refuses work with
     * -4 otherwise.
     */
    public final boolean isReady() {
        return NetworkUtils.isNetworkAvailable(config.getContext());
    }

    public final int getSpaceState() {
        return NetworkUtils.getNetworkType(config.getContext());
    }

    public final String getUpdateDirPath() {
        final SdkModule config = this.config;
        // Only the per-module parent directory is created; the returned "update" directory itself
        // is not, and a failed mkdirs is ignored.
        final File avlTempDir = new File(config.getTempDir(), config.getName());
        if (!avlTempDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            avlTempDir.mkdirs();
        }
        return new File(avlTempDir, "update").getAbsolutePath();
    }

    /**
     * Synchronized so that concurrent release calls on one instance do not overlap; when no
     * releaser is found, nothing happens.
     */
    public final synchronized void release() {
        final SdkModule config;
        if ((config = this.config) != null) {
            final ModuleReleaser instance = ModuleReleaser.from(config);
            if (instance != null)
                instance.release();
        }
    }

    public final String getConfPath(String fileName) {
        return buildConfPath(fileName, (UrlResolver) null);
    }

    public final boolean isEnabled() {
        // UpdateManager treats any other version code as disabled and returns -2.
        return config.getVersionCode() == 1;
    }

    /**
     * Layout is base, avl_antiy, clientId, engine, engineVersion, then the build number plus
     * ".conf", joined by separators. A non-null resolver supplies the base instead of the policy.
     * Returns null when the base, file name or client id is empty, or when the engine version is
     * "unknown".
     */
    public final String buildConfPath(String fileName, final UrlResolver urlEncoder) {
        String baseDir = null;
        final ChainedSource policy = config.getPolicy();
        final String clientId = (String) policy.getValue(getClientId());
        final String engineVersion = getEngineVersion3();
        if (urlEncoder == null) {
            baseDir = (String) policy.getValue(getConfBaseDir());
        } else {
            baseDir = urlEncoder.getBaseUrl();
        }
        if (!TextUtils.isEmpty(baseDir)) {
            if (!"unknown".equals(engineVersion)) {
                if (!TextUtils.isEmpty("avl_antiy")) {
                    if (!TextUtils.isEmpty(fileName)) {
                        if (!TextUtils.isEmpty(clientId)) {
                            StringBuilder sb = new StringBuilder(baseDir);
                            final String fileSeparator = File.separator;
                            if (!baseDir.endsWith(fileSeparator)) {
                                sb.append(fileSeparator);
                            }
                            // The file name that follows is cut from fileName: for "Engine (Build
                            // 1234)", "Build" sits at index 8, so the start is 14, and ')' (char
                            // 41) sits at 18, giving "1234.conf". If either marker is absent, or
                            // ')' comes before the start, substring throws
                            // StringIndexOutOfBoundsException.
                            sb.append("avl_antiy").append(fileSeparator).append(clientId).append(fileSeparator).append("engine").append(fileSeparator).append(engineVersion);
                            // file name is the text between "Build " and ')'
                            String v12 = fileName.substring(fileName.indexOf("Build") + 6, fileName.indexOf(41)) + ".conf";
                            // An engine version that already ends in a separator is not followed
                            // by a second one.
                            if (sb.toString().endsWith(fileSeparator)) {
                                sb.append(v12);
                            } else {
                                sb.append(fileSeparator).append(v12);
                            }
                            return sb.toString();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds base/avl_antiy/clientId/siglib/fileName.conf; e.g. base "/data/up", client "c1" and
     * file "main" give "/data/up/avl_antiy/c1/siglib/main.conf". As with the conf path, a resolver
     * overrides the policy base, and any empty required part yields null.
     */
    public final String buildSigLibPath(String fileName, final UrlResolver urlEncoder) {
        String baseDir = null;
        final ChainedSource policy = config.getPolicy();
        final String clientId = (String) policy.getValue(getClientId());
        if (urlEncoder == null) {
            baseDir = (String) policy.getValue(getSigLibBaseDir());
        } else {
            baseDir = urlEncoder.getBaseUrl();
        }
        if (!TextUtils.isEmpty(baseDir) && !TextUtils.isEmpty("avl_antiy") && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(clientId)) {
            StringBuilder sb = new StringBuilder(baseDir);
            final String fileSeparator = File.separator;
            // "/data/up/" and "/data/up" give the same result, because a separator is added only
            // when missing.
            if (!baseDir.endsWith(fileSeparator)) {
                sb.append(fileSeparator);
            }
            sb.append("avl_antiy").append(fileSeparator).append(clientId).append(fileSeparator).append("siglib").append(fileSeparator);
            if (!TextUtils.isEmpty(fileName))
                fileName += ".conf";
            else {
                fileName = "total.conf";
            }
            sb.append(fileName);
            return sb.toString();
        }
        return null;
    }

    @Override
    public abstract void loadEngine(MessageListener msgFlagListener);

    /**
     * Key looked up in the policy for the signature-library base directory.
     */
    public abstract String getSigLibBaseDir();

    /**
     * Key looked up in the policy for the config base directory.
     */
    public abstract String getConfBaseDir();

    /**
     * Key looked up in the policy for the client id used as a path segment.
     */
    public abstract String getClientId();

    /**
     * Engine version inserted into the config path; "unknown" makes buildConfPath return null.
     */
    public abstract String getEngineVersion3();
}
