/*
 * Fills a ScanTask's shared metadata and hash fields from Android package information and from the
 * APK file itself, with a bit mask choosing which pieces to compute. The public scan methods
 * delegate to fillPackageDetails. It may first parse a signature-derived label, then resolves a
 * PackageInfo (installed, or parsed from the archive) to fill channel, app name and version
 * fields, and finally reads the JAR for file and signer-key hashes. Fields that already hold
 * values are left alone, so repeated calls only fill gaps. PackageInfo lookups lock the task's
 * shared meta and cache the flag-zero result there, and a static listener is notified when channel
 * data is filled.
 */
package com.cyroza.engine.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.dispatch.ScanTaskMeta;
import com.cyroza.engine.scan.config.option.ScanConfig;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.security.CertJarReader;
import com.cyroza.engine.support.AppUtils;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.digest.CertificateUtil;
import com.cyroza.engine.digest.Checksum;
import com.cyroza.engine.digest.HashMixer;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于处理与应用程序包信息相关的扫描和解析。
 */
public final class PackageInfoUtil {

    // callback
    private static PackageInfoListener callback;

    /**
     * 设置应用程序包信息的回调监听器
     * @param callback 包信息监听器
     */
    public static void setCallback(PackageInfoListener callback) {
        // A single static listener serves every task. It is invoked from the 0x100 branch of
        // fillPackageDetails, so it needs to be set before any scan whose mask includes that bit.
        PackageInfoUtil.callback = callback;
    }

    /**
     * 使用默认标志填充扫描任务的包信息。
     *
     * @param task     包含扫描任务信息的实例
     * @param context  Android上下文
     * @param config   扫描配置项
     *
     * @return 填充了任何信息时返回true，否则返回false
     */
    public static boolean scanPackage(ScanTask task, Context context,
            ScanConfig config) {

        // 260 is 0x104, selecting the channel branch (0x100) and the app-name branch (4) of
        // fillPackageDetails. None of the JAR bits 8, 0x10 or 0x20 are set, so computeJarHashes
        // contributes false here.
        if (task == null) {
            return false;
        }
        return fillPackageDetails(task, context, config,
                260, true);
    }

    /**
     * 类似于{@link #scanPackage(ScanTask, Context, ScanConfig)}，但使用另一组默认标志。
     *
     * @param context Android上下文
     * @param task 包含扫描信息的实例
     * @param configuration 扫描配置
     * @return 填充了任何信息时返回true，否则返回false
     */
    public static boolean scanPackageDefault(Context context, ScanTask task,
            ScanConfig configuration) {
        if (task == null) {
            return false;
        }
        // 192 is 0xC0, selecting the signature label extraction (0x80) and the version fill
        // (0x40), with failures logged.
        return fillPackageDetails(task, context, configuration,
                192, true);
    }

    /**
     * 进行灵活的包扫描。调用者可以指定扫描标志。
     *
     * @param task 包含扫描任务信息的实例
     * @param context Android上下文
     * @param packageManagerFlags 扫描标志
     * @param configuration 扫描配置项
     * @param checkParams 是否记录错误日志
     * @return 填充了任何信息时返回true，否则返回false
     */
    public static boolean scanPackageWithFlags(ScanTask task, Context context,
            int packageManagerFlags, ScanConfig configuration,
            boolean checkParams) {
        // Here the caller picks the bits and whether failures are logged; a mask of zero makes
        // fillPackageDetails return false without touching the task.
        if (task == null) {
            return false;
        }
        return fillPackageDetails(task, context, configuration,
                packageManagerFlags, checkParams);
    }

    /**
     * 将给定的信息填充到给定的 meta 中
     *
     * @param task
     * @param info
     */
    public static void applyPackageInfo(ScanTask task, PackageInfo info) {
        // A task without shared meta is ignored; otherwise the meta is filled from an installed
        // package and is therefore marked as a system app.
        ScanTaskMeta meta = task.sharedMeta;
        if (meta == null) {
            return;
        }
        meta.setPackageInfo(info);
        meta.filePath = info.applicationInfo.sourceDir;
        meta.setSha256(info.packageName);
        meta.isSystemApp = true;

        // 检测是否为 reused
        boolean reused = hasHapFile(task);
        meta.reused = reused;
    }

    private static boolean fillPackageDetails(ScanTask task, Context context,
            ScanConfig config, int flags,
            boolean checkParams) {
        // A zero mask selects nothing, so nothing is attempted and false is returned.
        if (flags == 0) {
            // 无效
            return false;
        }

        boolean foundInfo = false;

        // The holder lets extractSignatureInfo hand back the PackageInfo it fetched, so the
        // branches below reuse it instead of querying again. It stays null when that step is
        // skipped.
        AtomicReference<PackageInfo> sourceInfo = new AtomicReference<>();
        boolean extracted = extractSignatureInfo(task, context, flags, config,
                sourceInfo);
        PackageInfo info = sourceInfo.get();

        // 0x144 is the union of bits 0x100, 0x40 and 4, the three branches below that need a
        // PackageInfo.
        if ((flags & 0x144) != 0) {
            // we are interested in package info
            if (info == null) {
                // Flag zero makes getPackageInfo return the info cached in the shared meta when
                // there is one.
                info = getPackageInfo(context, task, 0);
            }

            if (info != null) {
                if ((flags & 0x100) != 0) {
                    // Channel data is filled only once, for system apps that have no channel code
                    // yet, and this branch does not count toward the return value.
                    ScanTaskMeta meta = task.sharedMeta;
                    // channel info
                    if (meta.isSystemApp
                            && TextUtils.isEmpty(meta.channelCode)) {
                        String sha256 = task.sharedMeta
                                .getSha256();
                        // 频道
                        task.sharedMeta.channelCode = AppUtils
                                .getChannelCode(context, sha256);

                        ScanTaskMeta meta2 = task.sharedMeta;
                        meta2.fileSize = info.firstInstallTime;

                        AVLA security = AVLA.getInstance();
                        // The lookup key is the stored sha256 value, a colon and the public source
                        // directory; the directory part is left out when applicationInfo is null.
                        StringBuilder builder = new StringBuilder();
                        builder.append(sha256);
                        builder.append(':');

                        // 生成 builder
                        final ApplicationInfo aInfo = info.applicationInfo;
                        if (aInfo != null) {
                            builder.append(
                                    aInfo.publicSourceDir);
                        }

                        String skeyValue = security
                                .gsi(builder.toString());

                        // fileType becomes the second colon-separated field of the gsi result, a
                        // bar, and the hex update time. For example, a result "a:b:c" with
                        // lastUpdateTime 255 gives "b|ff", and an empty result gives "|ff".
                        StringBuilder b2 = new StringBuilder();

                        if (!TextUtils.isEmpty(skeyValue)) {
                            String[] tmp = skeyValue.split(":");
                            if (tmp.length > 1) {
                                b2.append(tmp[1]);
                            }
                        }

                        // 更新时间
                        long lastUpdate = info.lastUpdateTime;
                        String bHex = Long.toHexString(lastUpdate);

                        b2.append('|');
                        b2.append(bHex);

                        meta2.fileType = b2.toString();

                        // 回调
                        callback.onPackageInfo(task, info);
                    }
                }

                // Runs only when no package name is stored yet. The info's source paths are
                // overwritten with the task's file path and its package name is copied in before
                // AppUtils.getAppName is asked for the name.
                if ((flags & 4) != 0
                        && TextUtils.isEmpty(task.sharedMeta
                                .getPackageName())) {
                    foundInfo = true;

                    // set the path
                    ApplicationInfo appInfo = info.applicationInfo;
                    appInfo.publicSourceDir = appInfo.sourceDir = task.sharedMeta.filePath;
                    appInfo.packageName = info.packageName;

                    // get package name
                    task.sharedMeta.setPackageName(
                            AppUtils.getAppName(context, appInfo));
                }

                // displayName and modifiedTime are replaced together whenever either one is
                // missing, so a half-filled pair is refreshed from the same PackageInfo.
                if ((flags & 0x40) != 0) {
                    if (TextUtils.isEmpty(task.sharedMeta.displayName)
                            || task.sharedMeta.modifiedTime == 0) {
                        // 仅在名称为空或 modifiedTime 为零时才执行
                        foundInfo = true;

                        // 获取版本信息
                        task.sharedMeta.displayName = info.versionName;
                        task.sharedMeta.modifiedTime = AppUtils
                                .getVersionCode(info);
                    }
                }
            }
        }

        // JAR hashing runs regardless of the 0x144 bits and of whether a PackageInfo was found,
        // since it needs only the file path.
        boolean jarInfo = computeJarHashes(task, flags,
                checkParams);
        // True when any of the three steps filled something.
        return extracted || foundInfo || jarInfo;
    }

    /**
     * Needs a file path. Bit 8 fills fileKey, bit 0x10 the file and signing-block hashes, and bit
     * 0x20 the signer key hashes, each only when its target field is empty. One CertJarReader is
     * shared by both reading steps and closed in the finally block. Returns true if either reading
     * step runs to its end; the fileKey step alone does not count.
     */
    private static boolean computeJarHashes(ScanTask task, int flags,
            boolean checkParams) {
        if (TextUtils.isEmpty(task.sharedMeta.filePath)) {
            return false;
        }

        // set file key
        if ((flags & 8) != 0
                && TextUtils.isEmpty(task.fileKey)) {
            task.fileKey = FileKeyUtil.getFileKey(
                    task.sharedMeta.filePath);
        }

        boolean success = false;
        CertJarReader jarReader = null;
        try {
            // 仅在未设置时才读取文件校验和信息
            if ((flags & 0x10) != 0
                    && TextUtils.isEmpty(task.engineVersion)) {
                jarReader = new CertJarReader(
                        task.sharedMeta.filePath);
                // 填充 FSH 值
                task.engineVersion = jarReader.getFileHash();
                // Failures are logged only when checkParams is set, and an empty hash still lets
                // the step report success.
                if (checkParams
                        && TextUtils.isEmpty(task.engineVersion)) {
                    Logger2.warn("ExtraUtil",
                            "FSH error! path:%s",
                            task.sharedMeta.filePath);
                }

                task.signerChannel = AVLA.getInstance()
                        .signBlockHash(task.sharedMeta.filePath);
                if (checkParams
                        && TextUtils.isEmpty(task.signerChannel)) {
                    Logger2.error("ExtraUtil",
                            "NEW FSH error! path:%s",
                            task.sharedMeta.filePath);
                }

                success = true;
            }

            if ((flags & 0x20) != 0
                    && TextUtils.isEmpty(task.securityLevel)) {
                // Reuses the reader opened for bit 0x10 when both bits are set, so the file is
                // opened only once.
                if (jarReader == null) {
                    jarReader = new CertJarReader(
                            task.sharedMeta.filePath);
                }
                Collection certs = jarReader
                        .getSignerCertChain();
                // skshValue stays null when there are no certificates, and becomes empty when a
                // certificate exists but its key or key hex is missing.
                String skshValue = null;
                if (certs != null && !certs.isEmpty()) {
                    // 获取应用程序签名证书
                    Certificate cert = CertificateUtil
                            .selectSignerCertificate(certs);

                    PublicKey pk = cert.getPublicKey();
                    skshValue = "";
                    if (pk != null) {
                        pk.toString();
                        String pkStr = CertificateUtil
                                .publicKeyValueHex(pk);
                        if (!TextUtils.isEmpty(pkStr)) {
                            pkStr = pkStr.toUpperCase(Locale.US);
                            if (!TextUtils.isEmpty(pkStr)) {
                                // The upper-case key hex bytes feed two hashes. Each result is
                                // written in hex and left-padded with zeros to at least eight
                                // characters, then the two are joined; for example, an int hash of
                                // 0x1a2b contributes "00001a2b".
                                byte[] bytes2 = pkStr.toUpperCase(Locale.US).getBytes();
                                byte[] bytes = bytes2;
                                int length = bytes.length;
                                new HashMixer();
                                int v = HashMixer.hashBytes(bytes, length);
                                skshValue =
                                        String.format("%8s", Long.toHexString(
                                                Checksum.compute(new String(bytes))))
                                                .replace(" ", "0") + String
                                                .format("%8s",
                                                        Integer.toHexString(v))
                                                .replace(" ", "0");
                            }
                        }
                    }
                }

                // 填充旧版 SKSH 值
                task.securityLevel = skshValue;
                if (checkParams
                        && TextUtils.isEmpty(task.securityLevel)) {
                    Logger2.warn("ExtraUtil",
                            "SKSH error! path:%s",
                            task.sharedMeta.filePath);
                }

                // This key-set hash is computed by AVLA from the file path, independently of the
                // certificate chain read above.
                task.signerRegion = AVLA.getInstance()
                        .keySetHash(task.sharedMeta.filePath);
                if (checkParams
                        && TextUtils.isEmpty(task.signerRegion)) {
                    Logger2.error("ExtraUtil",
                            "NEW SKSH error! path:%s",
                            task.sharedMeta.filePath);
                }
                success = true;
            }

        } catch (IOException ex) {
            // An exception from either step skips the rest of the try block. success keeps any
            // value set before it, so a failure in the 0x20 step after the 0x10 step finished
            // still returns true.
            if (checkParams) {
                Logger2.error("ExtraUtil",
                        "getJarFileInfo There is some problem in the scanning file.", ex);
            }
        } catch (RuntimeException re) {
            if (checkParams) {
                Logger2.error("ExtraUtil",
                        "getJarFileInfo There is some problem in the scanning file.", re);
            }
        } finally {
            // Runs on every path, including when no reader was opened.
            IoUtils.closeQuietly(jarReader);
        }
        return success;
    }

    /**
     * Parses the app label only when bit 0x80 is set, config is present with option 1 enabled, and
     * no label is stored yet. Whatever PackageInfo the lookup returns, null included, is passed
     * back through sourceInfo so the caller can reuse it. extracted is true only when the label
     * call returned without throwing.
     */
    private static boolean extractSignatureInfo(ScanTask task, Context context,
            int flags, ScanConfig config,
            AtomicReference<PackageInfo> sourceInfo) {
        boolean extracted = false;

        // 仅在标签为空时才进行解析
        if ((flags & 0x80) != 0 && config != null
                && config.isEnabled(1)
                && TextUtils.isEmpty(task.sharedMeta.appLabel)) {
            // PACKAGE_INFO_FLAGS is passed on, so the cached info is consulted only when that
            // value is zero.
            PackageInfo info = getPackageInfo(context, task, AppUtils.PACKAGE_INFO_FLAGS);

            if (info != null) {
                JarCertSource src = null;
                try {
                    String filePath = task.sharedMeta.filePath;
                    if (!TextUtils.isEmpty(filePath)) {
                        src = new JarCertSource(filePath);
                        // 获取标签
                        task.sharedMeta.appLabel = AppUtils
                                .extractFromSignature(info, filePath, src);
                        extracted = true;
                    }
                } catch (IOException xe) {
                    Logger2.warn("ExtraUtil",
                            "extractFromSignature meets IOException", xe);
                } catch (RuntimeException xe) {
                    Logger2.warn("ExtraUtil",
                            "extractFromSignature meets RuntimeException", xe);
                } finally {
                    // The certificate source is closed whether extraction succeeded or threw.
                    if (src != null) {
                        src.close();
                    }
                }
            }

            sourceInfo.set(info);
        }
        return extracted;
    }

    /**
     * Returns null when the context or task is missing. The whole lookup holds the lock of the
     * task's shared meta, so concurrent calls on one task do not interleave their reads and writes
     * of filePath, sha256 and isSystemApp. Flag zero reads and writes the cached PackageInfo; any
     * other flags query again and leave the cache unchanged.
     */
    private static PackageInfo getPackageInfo(Context context, ScanTask task,
            int flags) {
        if (context == null || task == null) {
            return null;
        }

        synchronized (task.sharedMeta) {
            PackageInfo info = null;

            if (flags == 0) {
                // 不需要从系统中重新检索
                info = task.sharedMeta.getPackageInfo();
                if (info != null) {
                    return info;
                }
            }

            // 仅在 isSystemApp 且 sha256 可用时才从系统中检索
            String sha2 = task.sharedMeta.getSha256();
            // For an installed app, the stored sha256 value is used as the lookup name, and the
            // file path is replaced by the installed public source directory.
            if (task.sharedMeta.isSystemApp
                    && !TextUtils.isEmpty(sha2)) {
                info = AppUtils.getInstalledPackageInfo(context, sha2,
                        flags);

                if (info == null) {
                    return null;
                }

                // 更新路径
                task.sharedMeta.filePath = info.applicationInfo.publicSourceDir;
            } else {
                String filePath = task.sharedMeta.filePath;
                // Otherwise the archive at filePath is parsed. With no path, info stays null, and
                // with flag zero that null is cached.
                if (!TextUtils.isEmpty(filePath)) {
                    // 从文件中解析包信息
                    info = AppUtils.getArchivePackageInfo(context, filePath,
                            flags);

                    if (info == null) {
                        return null;
                    }

                    // 获取包名并在任务中进行更新
                    String packageName = info.packageName;
                    // The parsed package name is stored through setSha256, the same field the
                    // installed branch reads as its lookup name.
                    task.sharedMeta.setSha256(packageName);

                    // 尝试从系统中获取信息
                    PackageManager pm = context.getPackageManager();

                    // 使用包名检索信息
                    PackageInfo sysInfo = AppUtils
                            .getPackageInfo(pm, packageName, flags, false);

                    // The archive is treated as the installed app only when the installed copy
                    // lives at the same path. For example, parsing /data/app/p/base.apk whose
                    // installed package reports that publicSourceDir marks the task as a system
                    // app and returns the installed info.
                    if (sysInfo != null && filePath
                            .equals(sysInfo.applicationInfo.publicSourceDir)) {
                        task.sharedMeta.isSystemApp = true;
                        info = sysInfo;
                    }
                }
            }
            if (flags == 0) {
                task.sharedMeta.setPackageInfo(info);
            }

            return info;
        }
    }

    /**
     * Reports whether the directory holding the task's file contains any entry whose name ends in
     * .hap, ignoring case. Only system apps with an existing file path are checked, and any
     * exception, such as a path with no parent directory, yields false.
     */
    public static boolean hasHapFile(ScanTask task) {
        try {
            ScanTaskMeta meta = task.sharedMeta;
            if (!meta.isSystemApp) {
                return false;
            }
            if (TextUtils.isEmpty(meta.filePath)) {
                return false;
            }

            if (!new File(task.sharedMeta.filePath).exists()) {
                return false;
            }
            String filePath = task.sharedMeta.filePath;
            File apkFile = new File(filePath);
            File parentFile = apkFile.getParentFile();
            File[] subFiles = parentFile.listFiles();

            if (subFiles == null || subFiles.length == 0) {
                return false;
            }

            for (File file : subFiles) {
                String name = file.getName();
                name = name.toLowerCase(Locale.US);
                if (name.endsWith(".hap")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
