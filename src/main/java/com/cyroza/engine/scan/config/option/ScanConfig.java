package com.cyroza.engine.scan.config.option;

/**
 * The "av.output.extra" bit set: option n is bit n-1 (1 = read the app label from the
 * signature, 4 = derive a file key from the path when the engine gives none).
 */
public final class ScanConfig {
    private final int flags;

    public ScanConfig(int flags) {
        this.flags = flags;
    }

    public final boolean hasOption(int option) {
        return option > 0 && option <= 32 && (flags & (1 << (option - 1))) != 0;
    }

    public final boolean isEnabled(int option) {
        return hasOption(option);
    }
}
