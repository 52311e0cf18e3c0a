/*
 * Step run during unpacking; apply may add file names to extract, and a true result merges
 * getFlags into the unpack result.
 */
package com.cyroza.engine.config.unpack;

import com.cyroza.engine.core.SdkModule;

import java.util.List;
import java.util.Map;

public interface UnpackStep {
    boolean apply(SdkModule abstractSdkController, Map<String, String> map, UnpackConfig unpackConfig, List<String> list);

    int getFlags();
}
