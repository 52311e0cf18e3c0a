/*
 * Serves as the sweep task of a ScanManager scan. It clears the manager's running task and wakes
 * every thread waiting on its idle condition.
 */
package com.cyroza.engine.dispatch;

import com.cyroza.engine.scan.dispatch.Cancellable;

import java.util.concurrent.locks.Lock;

/**
 * <p>
 * 扫描任务结束后清除当前扫描引用
 * </p>
 */
final class ScanJobFinishedHandler implements Cancellable {

	final ScanManager manager;

	/**
	 * 构造方法
	 *
	 * @param manager 扫描管理类
	 */
	public ScanJobFinishedHandler(final ScanManager manager) {
		this.manager = manager;
	}

	@Override
	public final void cancel() {
		// 处理当前扫描引用
		final Lock lock = ScanManager.getLock(manager);
		// Signalling a Condition needs its lock held. This is the same lock submitScan waits on
		// until runningTask becomes null.
		lock.lock();
		try {
			ScanManager.clearRunningTask(manager);
			ScanManager.getIdleCondition(manager).signalAll();
		} finally {
			lock.unlock();
		}
	}
}
