package com.cyroza.engine.module;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core2.EngineManager;

/**
 * Releases the engine a module holds (deferred, see EngineManager.scheduleRelease).
 */
public final class ModuleReleaser {
    private final EngineManager manager;

    private ModuleReleaser(EngineManager manager) {
        this.manager = manager;
    }

    /** Null when the module holds no engine. */
    public static ModuleReleaser from(SdkModule module) {
        return module instanceof EngineManager ? new ModuleReleaser((EngineManager) module) : null;
    }

    public final void release() {
        manager.scheduleRelease();
    }
}
