/*
 * Assembles a scan dispatcher from a data source, context, stop flag and listener. `build` rejects
 * the dispatcher if any of these is missing.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;

import com.cyroza.engine.d.a.search.ScanSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanDispatcherBuilder {

	/**
	 * A single dispatcher is created per builder, and repeated `build` calls return that same
	 * instance.
	 */
	private final ScanDispatcher dispatcher = new ScanDispatcher((byte) 0);
	
	public final ScanDispatcherBuilder withDataSource(ScanSource dataSource) {
		ScanDispatcher.setDataSource(dispatcher, dataSource);
		return this;
	}
	
	public final ScanDispatcherBuilder withContext(Context context) {
		ScanDispatcher.setContext(dispatcher, context);
		return this;
	}
	
	public final ScanDispatcherBuilder withStopFlag(AtomicBoolean stopFlag) {
		ScanDispatcher.setStopFlag(dispatcher, stopFlag);
		return this;
	}
	
	public final ScanDispatcherBuilder withListener(ScanListener listener) {
		ScanDispatcher.setListener(dispatcher, listener);
		return this;
	}
	
	/**
	 * Checks run in the order listener, data source, context, stop flag. The first missing one
	 * throws `IllegalArgumentException`.
	 */
	public final ScanDispatcher build() {
		if (ScanDispatcher.getListener(dispatcher) == null) {
			throw new IllegalArgumentException("dispatcher handle not set!");
		}
		if (ScanDispatcher.getDataSource(dispatcher) == null) {
			throw new IllegalArgumentException("scan data source not set!");
		}
		if (ScanDispatcher.getContext(dispatcher) == null) {
			throw new IllegalArgumentException("context not set!");
		}
		if (ScanDispatcher.getStopFlag(dispatcher) == null) {
			throw new IllegalArgumentException("stop flag not set!");
		}
		return dispatcher;
	}
}
