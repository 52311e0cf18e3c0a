package com.cyroza.engine.dispatch;

/**
 * <p>
 * 填充包信息文档
 * </p>
 */

public interface PackageMetaFiller {

	/**
	 * 填充包元数据
	 *
	 * @param result 包信息文档参数，可为空
	 */
	void fillPackageMeta(ScanTask result);
}
