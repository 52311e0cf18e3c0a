package com.cyroza.engine;

/**
 * The result of scanning one file or app: getVirusName() is null when it is clean.
 */
public interface AVLAppInfo {
    String getAppName();

    String getPackageName();

    String getPath();

    String getVirusName();

    String getVirusDescription();

    /** 0 clean, 1 low risk (adware, payware, packers, warnings), 2 other, 3 high (trojan, virus, worm ...). */
    int getDangerLevel();
}
