package app.results;

import android.content.Context;

import com.jallaren.antivirus.scan.ResultItem;

import java.util.ArrayList;

/**
 * The result-store calls of ScanCommon.
 */
public final class ScanResultStore {
    private ScanResultStore() {
    }

    public static ArrayList<ResultItem> loadResults(Context context) {
        return resultstore.AppUtils.getStoredThreats(context);
    }

    /**
     * A deleted threat file leaves the store.
     */
    public static void onFileDeleted(Context context, String filePath) {
        resultstore.AppUtils.remove(context, "fullPath", filePath);
    }
}
