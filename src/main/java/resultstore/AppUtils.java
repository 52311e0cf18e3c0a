/*
 * Keeps scan hits as FenleTraItem rows in scan_result.db and reads back the ones still on the
 * device. storeThreat copies a ResultItem into a row and saves it. getStoredThreats loads every
 * row, checks each with isPresent, deletes rows whose file or package is gone through remove, and
 * turns the rest into ResultItems. The public methods are synchronized on the class, so a read
 * that deletes stale rows cannot interleave with a save. Database errors are printed and
 * swallowed.
 */
package resultstore;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ScanCommon;
import com.jallaren.antivirus.scan.resultdb.FenleTraItem;
import com.jallaren.db.DbUtils;
import com.jallaren.db.sqlite.Selector;
import com.jallaren.db.sqlite.WhereBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored threats: f saves one scan hit, c reads back those whose app or file is still
 * there (rows of removed apps and deleted files are dropped on the way).
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Builds a DbUtils from a new ResultDbConfig on each call; every method reaches the database
     * through it.
     */
    private static DbUtils db(Context context) {
        return DbUtils.create(new ResultDbConfig(context));
    }

    /**
     * The stored threats still present, in the order they were found.
     */
    public static synchronized ArrayList<ResultItem> getStoredThreats(Context context) {
        ArrayList<ResultItem> results = new ArrayList<>();
        List<FenleTraItem> rows;
        try {
            rows = db(context).findAll(Selector.from(FenleTraItem.class));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query gives an empty list, not an error.
            return results;
        }
        for (FenleTraItem row : rows) {
            if (!isPresent(context, row)) {
                // Type 1 rows are files and are deleted by fullPath; other rows are deleted by
                // packageName, so every row sharing that key goes at once.
                remove(context, row.type == 1 ? "fullPath" : "packageName", row.type == 1 ? row.fullPath : row.packageName);
                continue;
            }
            ResultItem item = new ResultItem(row.packageName, row.fullPath, row.virusName, row.category,
                    row.description, row.desc, row.cloudsecurityDesc, false, row.type, row.resultType,
                    row.isNativeEngineVirus, row.classify == null ? "" : row.classify, row.programName, row.filesize);
            // contains uses ResultItem's equals, so rows that compare equal appear once, the first
            // one found kept.
            if (!results.contains(item)) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Stores a scan hit.
     */
    public static synchronized void storeThreat(Context context, ResultItem item) {
        FenleTraItem row = new FenleTraItem();
        row.packageName = item.packageName;
        row.fullPath = item.fullPath;
        row.virusName = item.virusName;
        row.category = item.category;
        row.description = item.description;
        row.desc = item.desc;
        row.cloudsecurityDesc = item.cloudsecurityDesc;
        // A missing classify is stored as the name of EnumVirusEngine.other.
        row.classify = item.classify == null ? ScanCommon.EnumVirusEngine.other.toString() : item.classify.toString();
        row.programName = item.programName;
        row.type = item.type;
        row.resultType = item.resultType;
        row.isNativeEngineVirus = item.isNativeEngineVirus;
        row.filesize = item.fileSize;
        try {
            db(context).save(row);
        } catch (Exception e) {
            // A failed save is only printed, so the hit is not stored.
            e.printStackTrace();
        }
    }

    /**
     * Drops the stored rows whose column (fullPath or packageName) has this value.
     */
    public static synchronized void remove(Context context, String column, String value) {
        // A null key matches nothing, so nothing is deleted.
        if (value == null) {
            return;
        }
        try {
            db(context).delete(FenleTraItem.class, WhereBuilder.b().and(column, "=", value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isPresent(Context context, FenleTraItem row) {
        // A file row counts as present while its path exists; any other row is an app, present
        // while the package manager still finds its package.
        if (row.type == 1) {
            return row.fullPath != null && new File(row.fullPath).exists();
        }
        if (row.packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(row.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
