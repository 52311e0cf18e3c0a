package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanHandler;
import com.cyroza.engine.dispatch.ScanMode;
import com.cyroza.engine.d.a.filter.ResultMatcher;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.d.a.search.ScanSource;

/**
 * Builds a ScanDispatcher2 and checks that every part is set.
 */
public final class ScanDispatcherBuilder2 {

	/**
	 * One dispatcher per builder; build returns this same instance every time it is called.
	 */
	private final ScanDispatcher2 dispatcher = new ScanDispatcher2((byte) 0);

	/**
	 * set sdk module
	 * 
	 * @param module
	 *            SdkModule
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withSdkModule(SdkModule module) {
		ScanDispatcher2.setSdkModule(dispatcher, module);
		return this;
	}

	/**
	 * set cloud scan config
	 * 
	 * @param config
	 *            CloudScanConfig
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withCloudScanConfig(CloudScanConfig config) {
		// config is dereferenced here, so a null fails before build's check. The scan policy
		// always comes from config.getTrust().
		ScanDispatcher2.setCloudScanConf(dispatcher, config);
		ScanDispatcher2.setScanPolicy(dispatcher, config.getTrust());
		return this;
	}

	/**
	 * set scan type
	 * 
	 * @param type
	 *            scan type
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withScanType(int type) {
		// build rejects 0. Bits 2 and 4 select the local and worker paths.
		ScanDispatcher2.setScanType(dispatcher, type);
		return this;
	}

	/**
	 * set data source
	 * 
	 * @param source
	 *            data source
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withDataSource(ScanSource source) {
		ScanDispatcher2.setDataSource(dispatcher, source);
		return this;
	}

	/**
	 * set scan callback
	 * 
	 * @param callback
	 *            callback
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withScanCallback(ScanHandler callback) {
		ScanDispatcher2.setScanCallback(dispatcher, callback);
		return this;
	}

	/**
	 * set local scan engine
	 * 
	 * @param scanner
	 *            ScanEngineApi
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withLocalScanner(ScanEngineApi scanner) {
		ScanDispatcher2.setLocalScanner(dispatcher, scanner);
		return this;
	}

	/**
	 * set cache manager
	 * 
	 * @param manager
	 *            CacheManager
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withCacheManager(CacheManager manager) {
		ScanDispatcher2.setCacheManager(dispatcher, manager);
		return this;
	}

	/**
	 * set sweep task
	 * 
	 * @param sweep
	 *            Cancellable
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withSweepTask(Cancellable sweep) {
		ScanDispatcher2.setSweepTask(dispatcher, sweep);
		return this;
	}

	/**
	 * set scan filter
	 * 
	 * @param filter
	 *            ResultMatcher
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withScanFilter(ResultMatcher filter) {
		ScanDispatcher2.setScanFilter(dispatcher, filter);
		return this;
	}

	/**
	 * set scan settings
	 * 
	 * @param settings
	 *            scan settings
	 * @return this builder
	 */
	public ScanDispatcherBuilder2 withScanSettings(ScanMode settings) {
		ScanDispatcher2.setScanSettings(dispatcher, settings);
		return this;
	}

	/**
	 * create the dispatcher
	 * 
	 * @return ScanDispatcher2
	 */
	public ScanDispatcher2 build() {
		// Checks run only here, so setters may be called in any order. scanFilter is optional and
		// not checked.
		if (ScanDispatcher2.getSdkModule(dispatcher) == null) {
			throw new IllegalArgumentException("sdk module not set!");
		}
		if (ScanDispatcher2.getCloudScanConf(dispatcher) == null) {
			throw new IllegalArgumentException("cloud scan conf not set!");
		}
		if (ScanDispatcher2.getScanType(dispatcher) == 0) {
			throw new IllegalArgumentException("scan type not set!");
		}
		if (ScanDispatcher2.getDataSource(dispatcher) == null) {
			throw new IllegalArgumentException("data source not set!");
		}
		if (ScanDispatcher2.getScanCallback(dispatcher) == null) {
			throw new IllegalArgumentException("scan callback not set!");
		}
		if (ScanDispatcher2.getLocalScanner(dispatcher) == null) {
			throw new IllegalArgumentException("local scanner not set!");
		}
		if (ScanDispatcher2.getCacheManager(dispatcher) == null) {
			throw new IllegalArgumentException("cache manager not set!");
		}
		if (ScanDispatcher2.getSweepTask(dispatcher) == null) {
			throw new IllegalArgumentException("sweep not set!");
		}
		if (ScanDispatcher2.getScanSettings(dispatcher) == null) {
			throw new IllegalArgumentException("scan settings not set!");
		}
		return dispatcher;
	}

}
