/*
 * Contract implemented by ModuleBase and DelegatingModule: a module names itself and exposes base,
 * log and temp directories, named subfolders, the SdkContext, preferences, config, policy source
 * and version. getModule reaches the underlying root module.
 */
package com.cyroza.engine.core;

import com.cyroza.engine.core.cache.ChainedSource;

public interface SdkModule {
    /**
     * 获取模块的唯一标识
     */
    String getName();

    /**
     * 获取模块的本地路径
     */
    String getBaseDir();

    /**
     * 获取模块的日志路径
     */
    String getLogDir();

    /**
     * 获取模块的临时路径
     */
    String getTempDir();

    /**
     * 获取全局上下文
     */
    SdkContext getContext();

    /**
     * 获取本地共享配置读写接口
     */
    PrefStore getPreferences();

    /**
     * 获取文件路径
     */
    String getDirPath(String path);

    /**
     * 外部引用和模块管理
     */
    SdkModule getModule();

    /**
     * 模块配置
     */
    SdkConfig getConfig();

    /**
     * 获取策略
     */
    ChainedSource getPolicy();

    int getVersionCode();

    String getVersion();
}
