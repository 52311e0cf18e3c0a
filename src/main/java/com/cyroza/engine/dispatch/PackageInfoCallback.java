/*
 * Listens for package info lookups and records on the task's shared metadata whether AppUtils
 * finds a signature in the package.
 */
package com.cyroza.engine.dispatch;

import android.content.pm.PackageInfo;

import com.cyroza.engine.pkginfo.PackageInfoListener;
import com.cyroza.engine.support.AppUtils;

/**
 * <p>
 * 获取包签名信息
 * </p>
 */
final class PackageInfoCallback implements PackageInfoListener {

	final ScanManager manager;

	/**
	 * 获取包签名信息类构造方法
	 *
	 * @param manager 扫描管理类
	 */
	private PackageInfoCallback(final ScanManager manager) {
		this.manager = manager;
	}

	public PackageInfoCallback(final ScanManager manager, final byte marker) {
		this(manager);
	}

	@Override
	public final void onPackageInfo(final ScanTask result, final PackageInfo info) {
		// A task whose metadata is shared with other tasks changes for all of them.
		boolean isSigned = AppUtils.hasSignature(info);
		result.sharedMeta.isSigned = isSigned;
	}
}
