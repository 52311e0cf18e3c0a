/*
 * Starts the storage permission flow for the scan activity. If both external storage permissions
 * are already held, it goes straight to showNextPage. Otherwise it asks the system for both with
 * request code 1, using a weak reference when a rationale should be shown.
 */
package app.scan;

import androidx.core.app.ActivityCompat;

import com.jallaren.antivirus.sdcard.SdCardScanActivity;

import permission.PermissionChecker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class StoragePermissions {
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestStoragePermissions(SdCardScanActivity activity) {
        if (PermissionChecker.hasPermissions(activity, storagePermissions)) {
            activity.showNextPage();
        } else if (PermissionChecker.shouldShowRationale(activity, storagePermissions)) {
            // The reference is read back at once while activity is still strongly held, so get
            // returns it and the null check passes.
            Reference reference = new WeakReference<>(activity);

            SdCardScanActivity sdCardScanActivity = (SdCardScanActivity) reference.get();

            if (sdCardScanActivity != null) {
                ActivityCompat.requestPermissions(sdCardScanActivity, storagePermissions, 1);
            }

        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }
}
