package com.cyroza.engine.config.unpack;

import java.util.List;

/**
 * More asset entries to unpack beside the configured list.
 */
public interface ExtraFiles {
    List getExtraFiles();
}
