package com.jallaren.antivirus.scan.resultdb;

/**
 * One stored threat (a row of the result database): the fields of a ResultItem.
 */
public class FenleTraItem {
    public String packageName;
    public String fullPath;
    public String virusName;
    public String category;
    public String description;
    public String desc;
    public String cloudsecurityDesc;
    public String classify;
    public String programName;
    public int type;
    public int resultType;
    public boolean isNativeEngineVirus;
    public long filesize;

    public long getFilesize() {
        return filesize;
    }
}
