/*
 * Assembles a DispatcherThread through chained setters, then validates it in build. build throws
 * IllegalArgumentException for the first unset dependency, checked in the order result sink, cache
 * manager, config, SDK module, scan settings. Only when all five are set does it call initTask,
 * whose buildTask reads these fields.
 */
package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanMode;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.CloudScanConfig;

public final class DispatcherBuilder {

	private final DispatcherThread dispatcher;

	public DispatcherBuilder() {
		this.dispatcher = new DispatcherThread();
	}

	public final DispatcherBuilder withCacheManager(CacheManager value) {
		DispatcherThread dp = dispatcher;
		DispatcherThread.setCacheManager(dp, value);
		return this;
	}

	public final DispatcherBuilder withConfig(CloudScanConfig config) {
		DispatcherThread.setConfig(this.dispatcher, config);
		// The dispatcher's wait is half the configured max time using integer division, e.g. 5001
		// gives 2500. The default 0 makes any elapsed time a timeout. A null config throws
		// NullPointerException here.
		DispatcherThread.setWaitMillis(this.dispatcher, config.getMaxTime() / 2);
		return this;
	}

	public final DispatcherBuilder withSdkModule(SdkModule value) {
		SdkModule m = value;
		DispatcherThread dp = this.dispatcher;
		DispatcherThread.setSdkModule(dp, m);
		return this;
	}

	public final DispatcherBuilder withResultSink(ScanListener value) {
		DispatcherThread.setResultSink(this.dispatcher, value);
		return this;
	}
	public final DispatcherBuilder withScanSettings(ScanMode settings) {
		DispatcherThread.setScanSettings(this.dispatcher, settings);
		return this;
	}

	public final DispatcherThread build() {
		if (DispatcherThread.getResultSink(this.dispatcher) == null) {
			throw new IllegalArgumentException("dispatcher handle not set!");
		} else if (DispatcherThread.getCacheManager(this.dispatcher) == null) {
			throw new IllegalArgumentException("cache manager not set!");
		} else if (DispatcherThread.getConfig(this.dispatcher) == null) {
			throw new IllegalArgumentException("cloud scan conf not set!");
		} else if (DispatcherThread.getSdkModule(this.dispatcher) == null) {
			throw new IllegalArgumentException("sdk module not set!");
		} else if (DispatcherThread.getScanSettings(this.dispatcher) == null) {
			throw new IllegalArgumentException("scan settings not set!");
		}

		DispatcherThread.initTask(this.dispatcher);
		return this.dispatcher;
	}

}
