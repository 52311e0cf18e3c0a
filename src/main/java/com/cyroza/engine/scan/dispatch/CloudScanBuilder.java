/*
 * Collects a cloud scan task's items, cache, config, SDK module, optional latch and optional
 * listener, then checks the required parts and attaches a cloud scanner. The builder fills one
 * task instance directly, so each call to `build` returns that same task. If creating the scanner
 * fails, the task is still returned, but its state is -1 and it will not scan.
 */
package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.d.a.cloud.CloudScanException;
import com.cyroza.engine.d.a.cloud.CloudScanner;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.support.Logger2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CloudScanBuilder {

	/**
	 * One task is created per builder, and every `with...` call writes into it.
	 */
	protected CloudScanTask task = new CloudScanTask();
	
	public final CloudScanBuilder withLatch(CountDownLatch latch) {
		CloudScanTask.setLatch(task, latch);
		return this;
	}
	
	public final CloudScanBuilder withItems(List items) {
		task.items = items;
		return this;
	}
	
	public final CloudScanBuilder withCache(CacheManager cache) {
		task.cache = cache;
		return this;
	}
	
	public final CloudScanBuilder withConfig(CloudScanConfig config) {
		task.config = config;
		return this;
	}
	
	public final CloudScanBuilder withSdk(SdkModule sdk) {
		task.sdk = sdk;
		return this;
	}
	
	public final CloudScanBuilder withListener(ScanListener listener) {
		CloudScanTask.setListener(task, listener);
		return this;
	}
	
	public CloudScanTask build() {
		return buildOrReport(false);
	}
	
	/**
	 * The SDK module, config and cache must be set, or this throws. The items, latch and listener
	 * are not checked. State 1 marks the task ready. Any state other than 1 makes the task skip
	 * the cloud step.
	 */
	public final CloudScanTask buildOrReport(boolean silent) {
		if (task.sdk == null) {
            throw new IllegalArgumentException("sdk module not set!");
        }
        if (task.config == null) {
            throw new IllegalArgumentException("cloud scan conf not set!");
        }
        if (task.cache == null) {
        	throw new IllegalArgumentException("cache manager not set!");
        }
        
        try {
        	CloudScanTask.setScanner(task, new CloudScanner(task.sdk, task.config));
        	CloudScanTask.setState(task, 1);
        } catch (CloudScanException e) {
        	if (silent) {
        		// In silent mode the failure is not logged. The task still drops to state -1
        		// below.
        		e.getLocalizedMessage();
        	} else {
        		Logger2.warn("CloudScan", e.getLocalizedMessage());
        	}
        	CloudScanTask.setState(task, -1);
        }
        return task;
	}
}
