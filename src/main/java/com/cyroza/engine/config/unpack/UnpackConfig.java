/*
 * Mutable settings for AssetUnpacker.unpack: the asset name, output directory, files to extract,
 * files that must exist, a force flag and extra steps. Setters exist only for the first four, and
 * forceUnpack starts false.
 */
package com.cyroza.engine.config.unpack;

import java.util.List;
import java.util.Map;

public final class UnpackConfig {

    public UnpackConfig() {
    }

    private String assetName;
    public final String getAssetName() {
        return assetName;
    }

    private String outputDir;
    public final String getOutputDir() {
        return outputDir;
    }

    private List files;
    /**
     * Returns the stored list itself, so AssetUnpacker copies it before appending extra and step
     * file names.
     */
    public final List getFiles() {
        return files;
    }

    private List requiredFiles;
    /**
     * Each entry is resolved against the output directory; any missing one forces an unpack.
     */
    public final List getRequiredFiles() {
        return requiredFiles;
    }

    private boolean forceUnpack = false;
    public final boolean isForceUnpack() {
        return forceUnpack;
    }

    private ExtraFiles steps;
    public final ExtraFiles getSteps() {
        return steps;
    }
    private Map extraMap;
    public final Map getExtraMap() {
        return extraMap;
    }
    private Map props;
    public final Map getProps() {
        return props;
    }

    public final void setAssetName(String str) {
        assetName = str;
    }

    public final void setOutputDir(String str) {
        outputDir = str;
    }

    public final void setFiles(List list) {
        files = list;
    }

    public final void setRequiredFiles(List list) {
        requiredFiles = list;
    }

}
