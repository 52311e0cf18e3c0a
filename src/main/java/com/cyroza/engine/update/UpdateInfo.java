/*
 * Public, mutable result of an update check, either holding unset defaults or copied from an
 * UpdateServerInfo.
 */
package com.cyroza.engine.update;

public final class UpdateInfo {

	public int isNew;
	public long fileSize;
	public String version;
	public int needUpdate;
	public long releaseTime;
	public String downloadUrl;

	/**
	 * Both flags default to -1, a value the copying constructor never produces since it stores
	 * only 0 or 1.
	 */
	public UpdateInfo() {
		// 服务端是否有新的引擎
		this.isNew = -1;
		// 文件大小
		this.fileSize = 0L;
		// 版本号
		this.version = "0";
		// 是否需要更新
		this.needUpdate = -1;
		// 发布时间
		this.releaseTime = 0L;
		// 更新日志
		this.downloadUrl = "0";
	}

	public UpdateInfo(final UpdateServerInfo info) {
		this.isNew = info.isNew() ? 1 : 0;
		this.fileSize = info.getFileSize();
		// version comes from the server's file name, and downloadUrl from its change log.
		this.version = info.getFileName();
		this.needUpdate = info.isNeedUpdate() ? 1 : 0;
		this.releaseTime = info.getReleaseTime();
		this.downloadUrl = info.getChangeLog();
	}
}
