package com.jallaren.antivirus.bean;

import org.litepal.crud.DataSupport;

/**
 * Recorded size of an installed app (for example "12.5MB"), kept so the uninstall reminder can
 * tell how much space was freed once the app is gone.
 */
public class AppSizeInternal extends DataSupport {
    private String packageName;
    private String packageSize;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }
}
