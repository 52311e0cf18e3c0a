/*
 * Supplies the default scan mode, with a fixed priority of 1.
 */
package com.cyroza.engine.dispatch;

/**
 * <p>
 * 默认扫描模式
 * </p>
 */
public class DefaultScanMode extends ScanMode {

	@Override
	public int getPriority() {
		return 1;
	}
}
