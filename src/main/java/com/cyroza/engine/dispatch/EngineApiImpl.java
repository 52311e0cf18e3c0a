/*
 * Adapts a ScanController2 to ScanEngineApi. scan runs a file through the controller's scan call
 * with a SecurityContext, then parses the returned string array into fields of the ScanTask and
 * its shared metadata. setEngineInfo stores the shared context under the write lock, and readers
 * take the read lock. A scan uses that shared context only when the task carries none of its own.
 * Version and virus-name queries go straight to the AVLA singleton.
 */
package com.cyroza.engine.dispatch;

import android.text.TextUtils;

import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.security.SecurityContext;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>
 * 扫描引擎的实现类
 * </p>
 */
final class EngineApiImpl implements ScanEngineApi {

	/**
	 * 读写锁
	 */
	private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	/**
	 * 扫描类接口
	 */
	private final ScanController2 scanEngine;

	/**
	 * 安全上下文对象
	 */
	private SecurityContext securityContext;

	/**
	 * 扫描引擎实现类构造方法
	 *
	 * @param scanEngine 扫描引擎
	 */
	public EngineApiImpl(ScanController2 scanEngine) {
		this.scanEngine = scanEngine;
	}

	@Override
	public final ScanTask scan(ScanTask result) {
		// A context already set on the task wins. Otherwise copy() of the shared context is taken
		// under the read lock, so it is not read while setEngineInfo replaces it.
		SecurityContext context = result.securityState;
		if (context == null) {
			// 获取读锁，安全拷贝
			final Lock lock = rwLock.readLock();
			lock.lock();
			try {
				context = securityContext.copy();
			} finally {
				lock.unlock();
			}
		}
		context.setFileSize(result.sharedMeta.fileSize);
		String[] info = scanEngine.scan(result.sharedMeta.filePath, context);
		// A null or empty answer returns the task unchanged.
		if (info == null || info.length == 0) {
			return result;
		}
		result.routeKey = info[0];
		// info[1] 为分号分隔的扩展字段
		if (info.length >= 2) {
			// An empty second element yields an empty array, so extraInfos is never null past this
			// point and extras.length below is safe.
			if (TextUtils.isEmpty(info[1])) {
				result.sharedMeta.extraInfos = new String[0];
			} else {
				result.sharedMeta.extraInfos = info[1].split(";");
			}
			ScanTaskMeta fileInfo = result.sharedMeta;
			String extras[] = fileInfo.extraInfos;
			int length = extras.length;
			// Fields are read only when at least 14 parts exist. For example, 15 parts set fileKey
			// from part 2, fileName from part 1 and hasExtra from part 14. Parts 19 and 20 need 20
			// and 21 parts. String.split drops trailing empty parts, so empty trailing fields
			// lower this count.
			if (length >= 14) {
				result.fileKey = extras[2];
				fileInfo.fileName = extras[1];
				result.engineVersion = extras[12];
				result.securityLevel = extras[10];
				result.hasExtra = length > 14 && !TextUtils.isEmpty(extras[14]);
				if (length > 19) {
					result.signerChannel = extras[19];
				}
				if (length > 20) {
					result.signerRegion = extras[20];
				}
			}
			// The third element is read only inside the two-element branch.
			if (info.length >= 3) {
				result.sharedMeta.sigLibVersion = info[2];
			}
		}
		return result;
	}

	@Override
	public final String getSigLibVersion2() {
		return AVLA.getInstance().getSigLibVersion();
	}

	@Override
	public final String getRuleInfo() {
		// Returns null until setEngineInfo has stored a context.
		Lock lock = rwLock.readLock();
		lock.lock();
		try {
			SecurityContext security = securityContext;
			return security == null ? null : security.getRuleInfo();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final void setEngineInfo(SecurityContext context) {
		// 获取写锁，安全拷贝
		final Lock lock = rwLock.writeLock();
		lock.lock();
		try {
			// The write lock makes the swap wait for any scan that is still copying the old
			// context.
			securityContext = context.copy();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final int arbitrateVirusName2(String method) {
		return AVLA.getInstance().arbitrateVirusName(method);
	}

	@Override
	public final String getEngineVersion2() {
		return AVLA.getInstance().getEngineVersion();
	}
}
