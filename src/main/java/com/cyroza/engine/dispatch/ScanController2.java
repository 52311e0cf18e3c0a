package com.cyroza.engine.dispatch;

import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core2.EngineManager;
import com.cyroza.engine.d.a.search.ScanSource;

/**
 * <p>
 * 扫描控制类
 * </p>
 */
public abstract class ScanController2 extends EngineManager {

    /**
     * 扫描控制类构造方法
     * @param module 内核基类对象
     */
    public ScanController2(ModuleBase module) {
        // The module goes to EngineManager unchanged; ScanManager reads its Context from it and
        // registers its config listener on it.
        super(module);
    }

    /**
     * 提交扫描任务。
     *
     * @param source 扫描数据来源
     * @param handler   扫描回调
     */
    public abstract int submitScan(ScanSource source, ScanHandler handler);

    /**
     * 打开关闭云查杀
     *
     * @param enabled true 表示启动
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * 扫描一个文件。
     *
     * @param file 待扫描的任务
     */
    public abstract ScanTask scanFile(final ScanTask file);

    /**
     * 是否打开云查杀。默认打开。
     */
    public abstract boolean isEnabled();

    /**
     * 停止当前扫描任务
     */
    public abstract int cancelCurrentScan();
}
