/*
 * Mutable holder for update details parsed from the server, which UpdateInfo reads when building a
 * check result. Both flags default to true, so a response that never sets them is treated as
 * offering a new update that is needed. Of its fields, only fileSize, fileName, isNew, needUpdate,
 * releaseTime and changeLog are copied into UpdateInfo.
 */
package com.cyroza.engine.update;

final class UpdateServerInfo {

	private String productName;
	private String updateUrl;
	/**
	 * Copied into UpdateInfo.version by the copying constructor.
	 */
	private String fileName;
	/**
	 * Stays 0 until setFileSize is called.
	 */
	private long fileSize;
	private String md5;
	private String backupUrl;
	private String version;
	/**
	 * Copied into UpdateInfo.downloadUrl.
	 */
	private String changeLog;
	private String signature;
	private String description;
	/**
	 * Copied unchanged into UpdateInfo.releaseTime, with no unit conversion.
	 */
	private long releaseTime;

	// 默认有新版本
	private boolean isNew = true;

	// 默认需要更新
	private boolean needUpdate = true;

	public String getProductName() {
		return productName;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getMd5() {
		return md5;
	}

	public boolean isNew() {
		return isNew;
	}

	public String getBackupUrl() {
		return backupUrl;
	}

	public String getVersion() {
		return version;
	}

	public String getChangeLog() {
		return changeLog;
	}

	public long getReleaseTime() {
		return releaseTime;
	}

	public String getSignature() {
		return signature;
	}

	public String getDescription() {
		return description;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setBackupUrl(String backupUrl) {
		this.backupUrl = backupUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setReleaseTime(final long releaseTime) {
		this.releaseTime = releaseTime;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	/**
	 * 特征库文件MD5
	 */
	private String libChecksum;

	public String getLibChecksum() {
		return libChecksum;
	}

	public void setLibChecksum(String libChecksum) {
		this.libChecksum = libChecksum;
	}
}
