package appsize;

import com.jallaren.antivirus.bean.AppSizeInternal;

import org.litepal.crud.DataSupport;

/**
 * Keeps one AppSizeInternal row per package: a new size replaces the old one.
 */
public abstract class AppSizeRecorder {
    public static void save(String packageName, String packageSize) {
        DataSupport.deleteAll(AppSizeInternal.class, "packageName = ?", packageName);
        AppSizeInternal row = new AppSizeInternal();
        row.setPackageName(packageName);
        row.setPackageSize(packageSize);
        row.save();
    }
}
