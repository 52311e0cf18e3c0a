/*
 * Properties loaded from an update descriptor, with a typed getter for each expected key. Every
 * getter throws MissingPropertyException when its key is absent or empty, and @SneakyThrows lets
 * that exception escape without a throws clause. Values are trimmed before use, but a value made
 * only of whitespace still passes the presence check.
 */
package com.cyroza.engine.update;

import android.text.TextUtils;

import com.cyroza.engine.callback.update.error.MissingPropertyException;
import com.cyroza.engine.support.Logger2;

import java.util.Properties;

import lombok.SneakyThrows;

public final class UpdateProperties extends Properties {

	/**
	 * 判断是否有新版本
	 */
	@SneakyThrows
	public boolean isNewVersion() {
		final String isNew = getProperty("is_new");
		if (TextUtils.isEmpty(isNew)) {
			throw new MissingPropertyException(
					"is_new can't be found");
		}
		if (isNew.trim().equals("1")) {
			return true;
		}
		// Any trimmed value other than "0" counts as new; e.g. "1", "yes" and " 2 " return true,
		// while "0" and " 0 " return false.
		return isNew.trim().equals("0") ? false : true;
	}

	/**
	 * 获取引擎库版本号
	 */
	@SneakyThrows
	public String getVersion() {
		final String version = getProperty("version");
		if (TextUtils.isEmpty(version)) {
			throw new MissingPropertyException("version can't be found");
		}
		return version.trim();
	}

	/**
	 * 获取下载地址
	 */
	@SneakyThrows
	public String getRealUpdateUrl() {
		final String realDownloadUrl = getProperty("real_update_url");
		if (TextUtils.isEmpty(realDownloadUrl)) {
			throw new MissingPropertyException(
					"real_update_url can't be found");
		}
		return realDownloadUrl.trim();
	}

	/**
	 * 获取文件大小
	 */
	@SneakyThrows
	public long getFileSize() {
		final String fileSize = getProperty("file_size");
		if (TextUtils.isEmpty(fileSize)) {
			throw new MissingPropertyException("file_size can't be found");
		}
		long result = 0;
		try {
			// A non-numeric size such as "12kb" is logged and reported as 0 instead of throwing.
			result = Long.parseLong(fileSize.trim());
		} catch (final NumberFormatException e) {
			Logger2.logError(e);
		}
		return result;
	}

	/**
	 * 获取MD5
	 */
	@SneakyThrows
	public String getFileMd5() {
		final String md5 = getProperty("file_md5");
		if (TextUtils.isEmpty(md5)) {
			throw new MissingPropertyException("file_md5 can't be found");
		}
		return md5.trim();
	}
}
