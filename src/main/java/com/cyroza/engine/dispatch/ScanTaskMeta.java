/*
 * Holds per-file metadata that ScanTask instances can share: path, size, names, signing and trust
 * flags, engine extra fields and report values. packageName, sha256 and packageInfo each have a
 * read-write lock used by the instance getters and setters. The static helpers read and write
 * fields without locking. copy builds a new instance with its own locks and carries over every
 * field except resultList and cloudPending.
 */
package com.cyroza.engine.dispatch;

import android.content.pm.PackageInfo;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ScanTaskMeta {

    /**
     * 任务类型
     */
    public int taskType;

    /**
     * 文件路径
     */
    public String filePath;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 是否为系统应用，默认值为 false
     */
    public boolean isSystemApp;

    /**
     * 是否有签名，默认值为 false
     */
    public boolean isSigned;

    /**
     * 文件大小
     */
    public long fileSize;

    /**
     * 文件类型
     */
    public String fileType;

    /**
     * 显示名
     */
    public String displayName;

    /**
     * 修改时间
     */
    public long modifiedTime;

    /**
     * 应用名称。
     */
    public String appLabel;

    /**
     * Sent as the app signature by ScanTask.toReportBuilder.
     */
    public String summary;

    /**
     * Sent as the file hash by ScanTask.toReportBuilder.
     */
    public String channelCode;

    /**
     * 信任级别
     */
    public String trustLevel;

    /**
     * 标志位，默认值为-1
     */
    public int unknownFlags;

    /**
     * 默认值为-1
     */
    public short sequence;

    /**
     * Starts at 0. ScanManager.scanFile reports and resets a result only when this is nonzero.
     */
    public short sequenceNo;

    /**
     * 是否重新打包的包
     */
    public boolean reused;

    /** Still waiting for a cloud answer. */
    public boolean cloudPending;

    /**
     * 引擎返回的扩展参数。
     */
    public String[] extraInfos;

    /**
     * 病毒库动态版本号。
     */
    public String sigLibVersion;

    /**
     * 读写锁
     */
    private final ReentrantReadWriteLock shaLock;

    /**
     * 读写锁
     */
    private final ReentrantReadWriteLock packageLock;

    /**
     * 读写锁
     */
    private final ReentrantReadWriteLock packageNameLock;

    /**
     * 结果列表，不参与拷贝。
     */
    public List resultList;

    /**
     * Guarded by packageNameLock in the instance methods; getPackageNameOf bypasses the lock.
     */
    private String packageName;

    /**
     * Guarded by shaLock in the instance methods; getSha256Of bypasses the lock.
     */
    private String sha256;
    /**
     * Guarded by packageLock, and read only through getPackageInfo.
     */
    private PackageInfo packageInfo;

    /**
     * 文件摘要。
     */
    private String fileHash;

    /**
     * 扫描包元数据构造方法
     */
    private ScanTaskMeta() {
        // sequence and unknownFlags start at -1, while sequenceNo starts at 0.
        sequence = -1;
        sequenceNo = 0;
        unknownFlags = -1;

        shaLock = new ReentrantReadWriteLock();
        packageLock = new ReentrantReadWriteLock();
        packageNameLock = new ReentrantReadWriteLock();
    }

    /**
     * The byte argument is ignored; it only makes this constructor public.
     */
    public ScanTaskMeta(final byte marker) {
        this();
    }

    /**
     * 包信息文件名
     */
    public final String getPackageName() {
        // 获取读锁
        final Lock lock = packageNameLock.readLock();
        lock.lock();
        try {
            return packageName;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 包信息文件名（不加锁）
     *
     * @param packageMeta           PackageInfo
     */
    public static String getPackageNameOf(final ScanTaskMeta packageMeta) {
        return packageMeta.packageName;
    }

    /**
     * 文件摘要
     *
     * @param packageMeta           PackageInfo
     */
    public static String getFileHashOf(final ScanTaskMeta packageMeta) {
        return packageMeta.fileHash;
    }

    /**
     * 文件摘要
     *
     * @param packageMeta           PackageInfo
     * @param fileHash 文件摘要
     */
    public static String setFileHashOf(final ScanTaskMeta packageMeta, final String fileHash) {
        // Returns the stored value. ScanTask uses this to set or clear the hash.
        packageMeta.fileHash = fileHash;
        return fileHash;
    }

    /**
     * SHA256 值
     */
    public final String getSha256() {
        // 获取读锁
        final Lock lock = shaLock.readLock();
        lock.lock();
        try {
            return sha256;
        } finally {
            lock.unlock();
        }
    }

    /**
     * SHA256 值（不加锁）
     *
     * @param packageMeta         PackageInfo
     */
    public static String getSha256Of(final ScanTaskMeta packageMeta) {
        return packageMeta.sha256;
    }

    /**
     * 得到包的信息
     */
    public final PackageInfo getPackageInfo() {
        // 获取读锁
        final Lock lock = packageLock.readLock();
        lock.lock();
        try {
            return packageInfo;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 拷贝当前包元数据对象
     *
     * @return 生成的当前包元数据的拷贝
     */
    public final ScanTaskMeta copy() {
        // The new instance gets its own locks. extraInfos and packageInfo are copied by reference,
        // so the array is shared with the original.
        ScanTaskMeta newMeta = new ScanTaskMeta();
        newMeta.taskType = taskType;
        newMeta.filePath = filePath;
        newMeta.fileName = fileName;
        newMeta.isSystemApp = isSystemApp;
        newMeta.isSigned = isSigned;
        newMeta.fileSize = fileSize;
        newMeta.fileType = fileType;
        newMeta.displayName = displayName;
        newMeta.modifiedTime = modifiedTime;
        newMeta.appLabel = appLabel;
        newMeta.channelCode = channelCode;
        newMeta.sigLibVersion = sigLibVersion;
        newMeta.extraInfos = extraInfos;
        newMeta.packageName = packageName;
        newMeta.sha256 = sha256;
        newMeta.packageInfo = packageInfo;
        newMeta.fileHash = fileHash;
        newMeta.summary = summary;
        newMeta.sequence = sequence;
        newMeta.sequenceNo = sequenceNo;
        newMeta.reused = reused;
        newMeta.trustLevel = trustLevel;
        newMeta.unknownFlags = unknownFlags;
        return newMeta;
    }

    public final void setPackageName(String name) {
        // The write lock keeps getPackageName readers out while the field changes.
        Lock lock = packageNameLock.writeLock();
        lock.lock();
        packageName = name;
        lock.unlock();
    }

    public final void setSha256(final String value) {
        // 获取写锁
        final Lock lock = shaLock.writeLock();
        lock.lock();
        sha256 = value;
        lock.unlock();
    }

    public final void setPackageInfo(final PackageInfo info) {
        // 获取写锁
        final Lock lock = packageLock.writeLock();
        lock.lock();
        packageInfo = info;
        lock.unlock();
    }
}
