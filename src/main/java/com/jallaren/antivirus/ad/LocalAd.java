package com.jallaren.antivirus.ad;

/**
 * One of the app's own promoted apps: its package and its place (level) in the rotation.
 */
public class LocalAd {
    public final String packageName;
    public final int level;

    public LocalAd(String packageName, int level) {
        this.packageName = packageName;
        this.level = level;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getLevel() {
        return level;
    }
}
