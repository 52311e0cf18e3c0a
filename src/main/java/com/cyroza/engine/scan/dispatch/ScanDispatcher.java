/*
 * Runs a scan source on the current thread and forwards its progress, found items and completion
 * to a listener. Every forwarded callback is dropped once the shared stop flag is set or the
 * listener is null. After the source's `scan` returns, `run` clears the listener, so any late
 * callbacks go nowhere. Fields are filled through the static setters used by the builder.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.d.a.search.ScanSource;
import com.cyroza.engine.scan.task.search.ScanSourceListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanDispatcher implements ScanSourceListener, Runnable {

	private Context context;
	private ScanListener listener;
	private ScanSource dataSource;
	private AtomicBoolean stopFlag;

	/**
	 * The byte argument is ignored. It only delegates to the private constructor.
	 */
	public ScanDispatcher(byte b) {
		this();
	}

	private ScanDispatcher() {
	}

	public static ScanSource getDataSource(ScanDispatcher dispatcher) {
		return dispatcher.dataSource;
	}

	public static Context getContext(ScanDispatcher dispatcher) {
		return dispatcher.context;
	}

	public static AtomicBoolean getStopFlag(ScanDispatcher dispatcher) {
		return dispatcher.stopFlag;
	}

	public static ScanListener getListener(ScanDispatcher dispatcher) {
		return dispatcher.listener;
	}

	public static Context setContext(ScanDispatcher dispatcher, Context context) {
		dispatcher.context = context;
		return context;
	}

	public static ScanListener setListener(ScanDispatcher dispatcher, ScanListener listener) {
		dispatcher.listener = listener;
		return listener;
	}

	public static ScanSource setDataSource(ScanDispatcher dispatcher, ScanSource dataSource) {
		dispatcher.dataSource = dataSource;
		return dataSource;
	}

	public static AtomicBoolean setStopFlag(ScanDispatcher dispatcher, AtomicBoolean stopFlag) {
		dispatcher.stopFlag = stopFlag;
		return stopFlag;
	}

	@Override
	public final void onStart(int count) {
	}

	@Override
	public final void onProgress(int progress) {
		// The stop flag must already be set when callbacks arrive, because it is dereferenced
		// before the listener check.
		if (this.stopFlag.get() || this.listener == null) {
			return;
		}
		listener.onProgress(progress);
	}
	
	@Override
	public final boolean onItemFound(ScanTask item) {
		// Returns false to the source when the item was not forwarded, because the scan was
		// stopped or there is no listener.
		if (this.stopFlag.get() || this.listener == null) {
			return false;
		}
		listener.onItemFound(item);
		return true;
	}

	@Override
	public final void onFinished() {
		if (this.stopFlag.get() || this.listener == null) {
			return;
		}
		listener.onScanFinished();
	}

	@Override
	public final void run() {
		// This blocks until the source finishes calling back into this dispatcher.
		this.dataSource.scan(this);
		this.listener = null;
	}

}
