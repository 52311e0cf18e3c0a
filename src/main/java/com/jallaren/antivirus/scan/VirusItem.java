/*
 * Holds the fields shared by scan findings, with type set to VIRUS_FILE (1) for a file or
 * VIRUS_PACKAGE (2) for a package; classify starts as other.
 */
package com.jallaren.antivirus.scan;

import java.io.Serializable;

public class VirusItem implements Serializable {
    public static final int VIRUS_FILE = 1;
    public static final int VIRUS_PACKAGE = 2;
    public String category;
    public ScanCommon.EnumVirusEngine classify = ScanCommon.EnumVirusEngine.other;
    public String desc;
    public String description;
    public String fileName;
    public long fileSize;
    public String fullPath;
    public String nickName;
    public String packageName;
    public String programName;
    public int recognition;
    public int type;
    public String virusName;

    /**
     * True for categories 1, 4, 5 and 6, the pirate, caution, questionable and adware codes in
     * ResultItem; 0 (virus) and 3 (risk app) give false.
     */
    public static boolean isRisks(int category) {
        return category == 4 || category == 6 || category == 5 || category == 1;
    }
}
