package com.cyroza.engine.dispatch;

import com.cyroza.engine.core.ConfListener;
import com.cyroza.engine.scan.config.CloudScanConfig;

/**
 * <p>
 * SDK 配置信息发生改变时的回调
 * </p>
 */
final class EngineResetListener implements ConfListener {

    final ScanManager manager;

    /**
     * 构造方法
     * @param manager 扫描管理类
     */
    private EngineResetListener(final ScanManager manager) {
        this.manager = manager;
    }

    public EngineResetListener(final ScanManager manager, final byte marker) {
        this(manager);
    }

    /**
     * Re-pushes scan options and category to the engine, then resizes the result cache to the
     * config's max record count.
     */
    @Override
    public final void onConfigChanged() {
        // 1. Refresh the engine info
        ScanManager.refreshEngineInfo(manager);
        // 2. Synchronize the cache size
        CloudScanConfig config = ScanManager.getEngineConfig(manager);
        ScanManager.getTaskQueue(manager).resize(config.getCacheMaxRecord());
    }
}
