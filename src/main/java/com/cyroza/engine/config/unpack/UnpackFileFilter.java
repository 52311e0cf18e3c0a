package com.cyroza.engine.config.unpack;

import java.io.File;
import java.io.FileFilter;

/**
 * Leftovers of an earlier unpack: temporary files ending in ".tmp".
 */
final class UnpackFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".tmp");
    }
}
